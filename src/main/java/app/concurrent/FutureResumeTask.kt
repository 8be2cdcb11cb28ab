/*
 * Blocks on a Guava future and passes its outcome to a coroutine continuation: a value resumes it
 * with success, an ExecutionException resumes it with the failure's cause, and cancellation
 * cancels it. kind 0 waits through Guava's uninterruptible get. Any other kind waits in its own
 * loop, which retries after interrupts and sets the thread's interrupt flag again before leaving.
 */
package app.concurrent

import com.google.common.util.concurrent.ListenableFuture as ExecutableFuture
import com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * Resumes [continuation] with the outcome of [future]: a cancelled future cancels the
 * continuation, a failed one resumes it with the cause of the failure.
 */
internal class FutureResumeTask(
    private val future: ExecutableFuture<*>,
    private val continuation: CancellableContinuation<Any?>,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Checked first so an already cancelled future is never passed to get, which would
                // throw CancellationException.
                if (future.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(Result.success(getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        continuation.resumeWith(Result.failure(e.cause!!))
                    } catch (e: CancellationException) {
                        // Cancelled while waiting.
                        continuation.cancel(null)
                    }
                }
            }
            else -> {
                if (future.isCancelled) {
                    continuation.cancel(null)
                } else {
                    // Remembers any interrupt so that every exit path below, including a rethrow,
                    // can restore the thread's interrupt flag.
                    var interrupted = false
                    var result: Any? = null
                    var error: ExecutionException? = null
                    // Keep waiting when interrupted and restore the interrupt flag afterwards
                    while (true) {
                        try {
                            // An interrupt lands in the catch below and the loop calls get again;
                            // only a value, a failure, cancellation or another throwable ends the
                            // loop.
                            result = future.get()
                            break
                        } catch (e: InterruptedException) {
                            interrupted = true
                        } catch (e: ExecutionException) {
                            error = e
                            break
                        } catch (e: CancellationException) {
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                            continuation.cancel(null)
                            return
                        } catch (e: Throwable) {
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                            throw e
                        }
                    }
                    // The flag is restored only after waiting ends, since setting it inside the
                    // loop would make the next get throw at once.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    if (error != null) {
                        continuation.resumeWith(Result.failure(error.cause!!))
                    } else {
                        continuation.resumeWith(Result.success(result))
                    }
                }
            }
        }
    }
}
