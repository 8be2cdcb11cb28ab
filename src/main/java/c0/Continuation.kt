package c0

import androidx.compose.runtime.DisposableEffectResult
import app.dispatch2.Node

/** The onDispose of DispatchLambda 0 (kind 5) and 1 (kind 6): the argument leaves the node's children. */
class Continuation(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) :
    DisposableEffectResult {
    override fun dispose() {
        (target as Node?)?.children?.remove(argument)
    }
}
