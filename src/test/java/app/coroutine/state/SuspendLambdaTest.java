/*
 * Checks that NoArgSuspendLambda and SuspendLambda pass what they are resumed with to their
 * completion, which stores it in got. A plain value arrives unchanged, and a Result failure keeps
 * the very same exception object. It also checks that SuspendLambda reports the context it was
 * given.
 */
package app.coroutine.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class SuspendLambdaTest {
    private Object got;

    private final Continuation<Object> completion = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            got = result;
        }
    };

    @Test
    public void resumingHandsTheResultToTheCompletion() {
        new NoArgSuspendLambda(completion).resumeWith("value");
        assertEquals("value", got);
        IllegalStateException error = new IllegalStateException("failed");
        SuspendLambda lambda = new SuspendLambda(completion, EmptyCoroutineContext.INSTANCE);
        // createFailure wraps the error in Result.Failure, which Java code sees as the boxed
        // result object.
        lambda.resumeWith(ResultKt.createFailure(error));
        assertSame(error, ((Result.Failure) got).exception);
        assertSame(EmptyCoroutineContext.INSTANCE, lambda.getContext());
    }
}
