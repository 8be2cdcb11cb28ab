/*
 * Checks ErrorReporter run with a PagedList. The list's receiver becomes the presenter's receiver
 * and gets the retry that was asked of the old one. The presenter then records the list's flow
 * items 1 and 2.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

public class ErrorReporterTest {
    /**
     * DONE ignores its result, so report(DONE) shows its effect only through the objects it
     * changes.
     */
    private static final Continuation<Object> DONE = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    @Test
    public void theNewListsReceiverTakesOverAndGetsTheRetryAskedMeanwhile() {
        PagedListPresenter presenter = new PagedListPresenter();
        // This retry is asked before any list exists, and it must reach the new list's receiver.
        presenter.getReceiver().retry();
        PendingReceiver receiver = new PendingReceiver();
        PagedList list = new PagedList(receiver, FlowKt.flowOf(1, 2));
        new ErrorReporter(presenter, list, 0).report(DONE);
        assertSame(receiver, presenter.getReceiver());
        assertTrue(receiver.getPending());
        assertEquals(Arrays.asList(1, 2), presenter.getEvents());
    }
}
