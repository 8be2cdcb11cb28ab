/*
 * Holds the Job that CoroutineBuilders.startJob launches, so that it can be cancelled later with a
 * cause.
 */
package rc;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** A launched job; stop cancels it. */
public final class WorkHandle {
    public final Job job;

    public WorkHandle(Job job) {
        this.job = job;
    }

    /**
     * A job that has already completed ignores the cancel.
     */
    public void stop(CancellationException cause) {
        job.cancel(cause);
    }
}
