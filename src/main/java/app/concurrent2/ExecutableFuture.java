/*
 * Extends Future with one more method, which takes a Runnable and an Executor.
 */
package app.concurrent2;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture extends Future {
    void execute(Runnable runnable, Executor executor);
}
