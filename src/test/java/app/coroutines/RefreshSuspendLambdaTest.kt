/*
 * Calls RefreshSuspendLambda directly through suspendCoroutineUninterceptedOrReturn with two
 * kinds. Kind 0, given a RefreshAction on the flow's collector, emits a single false ahead of the
 * empty flow. Kind 1, run under a frame clock, keeps asking for frames until its job is cancelled.
 */
package app.coroutines

import androidx.compose.runtime.MonotonicFrameClock
import flow.RefreshAction
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class RefreshSuspendLambdaTest {
    /**
     * invoke's result is returned directly, unless it is COROUTINE_SUSPENDED, in which case the
     * call waits until the lambda resumes it.
     */
    private suspend fun run(kind: Int, value: Any) =
        suspendCoroutineUninterceptedOrReturn<Any?> { RefreshSuspendLambda(2, null, kind).invoke(value, it) }

    @Test
    fun refreshEventsStartWithoutALoadAndFramesRunWhileActive() = runBlocking {
        assertEquals(listOf(false), emptyFlow<Boolean>().onStart { run(0, RefreshAction(this)) }.toList())
        var frames = 0
        val clock = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
                // The third frame cancels the job, so the yield that follows throws
                // CancellationException. onFrame never runs for frame 3, and the count stays at 3.
                if (++frames == 3) currentCoroutineContext().job.cancel()
                yield()
                return onFrame(frames.toLong())
            }
        }
        launch(clock) { run(1, this) }.join()
        assertEquals(3, frames)
    }
}
