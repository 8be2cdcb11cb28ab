/*
 * Lets a caller that holds its own continuation wait for a frame: of reads the context's frame
 * clock, and emit waits on it.
 */
package ops

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A context's frame clock (Compose's MonotonicFrameClock): [emit] is withFrameNanos for a state machine. */
class ComposerOps private constructor(private val clock: MonotonicFrameClock) {
    /**
     * Returns onFrame's result at once, or COROUTINE_SUSPENDED and later resumes the continuation
     * with that result.
     */
    @Suppress("UNCHECKED_CAST")
    fun emit(onFrame: (Long) -> Any?, continuation: Continuation<*>): Any? =
        suspend { clock.withFrameNanos(onFrame) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    companion object {
        // Throws NullPointerException if the context lacks a frame clock.
        @JvmStatic
        fun of(context: CoroutineContext): ComposerOps = ComposerOps(context[MonotonicFrameClock]!!)
    }
}
