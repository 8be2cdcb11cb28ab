/*
 * Defers a call on a Worker: invoke runs doWork when kind is 0, and getForegroundInfo for any
 * other kind, then returns the result.
 */
package app.util4;

import androidx.work.Worker;

import functions.Supplier;

public final class WorkerSupplier implements Supplier {
    public final int kind;
    public final Worker worker;

    public WorkerSupplier(Worker worker, int i) {
        this.kind = i;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.worker.doWork();
            default:
                return this.worker.getForegroundInfo();
        }
    }
}
