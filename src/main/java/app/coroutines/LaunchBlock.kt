package app.coroutines

import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Kind 2: the busy frame loop a mouse-wheel scroll keeps running while it waits for the next event. */
class LaunchBlock(@JvmField val kind: Int, @JvmField val captured: Any?, @JvmField val arity: Int) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend {
            while (scope.isActive) {
                withFrameNanos { }
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
}
