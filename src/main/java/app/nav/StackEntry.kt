package app.nav

import androidx.lifecycle.Lifecycle

/** A navigation back-stack entry (Navigation's NavBackStackEntry) as the lifecycle observers reach it. */
interface StackEntry {
    val id: String
    var hostState: Lifecycle.State
    val controller: Controller

    /** The entry's lifecycle holder: its entry, host state and updateState(). */
    interface Controller {
        val entry: Any
        var hostState: Lifecycle.State
        fun updateState()
    }
}
