package transition

import androidx.compose.runtime.State

/** An enter/exit transition's current and target states (Compose animation). */
interface StateTransition {
    val targetState: State<*>

    fun getCurrentState(): Any?
}
