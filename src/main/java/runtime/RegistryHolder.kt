package runtime

import kotlinx.coroutines.flow.StateFlow

/**
 * Compose's Recomposer as its snapshot apply observer uses it: changed objects are added to the
 * invalidations under [lock] while the state is at least Idle; continuation() is the work
 * continuation to resume, if any.
 */
interface RegistryHolder {
    val lock: Any
    val stateFlow: StateFlow<RecomposeState>
    val set: Invalidations

    fun continuation(): Any?

    interface Invalidations {
        fun insert(element: Any?)
    }
}
