/*
 * Checks that ProgressState built with 0 and with 1, and FailureState, print exactly as
 * WorkManager's in-progress, success and failure Operation states do, the failure case using an
 * equal exception message.
 */
package app.util4;

import static org.junit.Assert.assertEquals;

import androidx.work.Operation;

import org.junit.Test;

public class OperationStateTest {
    @Test
    public void statesPrintAsWorkManagersOwn() {
        assertEquals(Operation.IN_PROGRESS.toString(), new ProgressState(0).toString());
        assertEquals(Operation.SUCCESS.toString(), new ProgressState(1).toString());
        assertEquals(new Operation.State.FAILURE(new Exception("x")).toString(),
                new FailureState(new Exception("x")).toString());
    }
}
