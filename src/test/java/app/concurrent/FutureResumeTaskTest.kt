/*
 * Checks FutureResumeTask, a Runnable that resumes a coroutine from a Guava future. Registered as
 * the future's listener, it passes on the value, or throws the failure's exception, here seen by
 * its message. When it runs on its own thread and the future is cancelled while the caller waits,
 * the caller gets a CancellationException, for both kinds 0 and 1.
 */
package app.concurrent

import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class FutureResumeTaskTest {
    /**
     * Suspends until the future completes. directExecutor runs the task on the thread that
     * completes the future.
     */
    private suspend fun await(future: SettableFuture<String>, kind: Int): Any? =
        suspendCancellableCoroutine { cont ->
            future.addListener(FutureResumeTask(future, cont, kind), MoreExecutors.directExecutor())
        }

    @Test
    fun resumesWithTheValueOrTheCauseOfTheFailure() = runBlocking {
        val done = SettableFuture.create<String>()
        // The value comes from another thread 50 ms later, so the coroutine suspends before it is
        // resumed.
        Thread { Thread.sleep(50); done.set("ok") }.start()
        assertEquals("ok", await(done, 0))
        val failed = SettableFuture.create<String>().apply { setException(IOException("gone")) }
        assertEquals("gone", runCatching { await(failed, 1) }.exceptionOrNull()?.message)
    }

    @Test
    fun aFutureCancelledWhileWaitedOnCancelsTheCaller() = runBlocking {
        for (kind in 0..1) {
            val pending = SettableFuture.create<String>()
            // withTimeout fails the test after 5 seconds if the task never resumes the caller.
            val outcome = withTimeout(5000) {
                runCatching {
                    suspendCancellableCoroutine<Any?> { cont ->
                        Thread(FutureResumeTask(pending, cont, kind)).start()
                        // The cancel comes 100 ms later, while the caller is suspended.
                        Thread { Thread.sleep(100); pending.cancel(false) }.start()
                    }
                }
            }
            assertTrue(outcome.exceptionOrNull() is CancellationException)
        }
    }
}
