package app.backstack

import androidx.lifecycle.Lifecycle

/** A navigation controller (Navigation's NavController): host lifecycle state, graph ([host]) and back stack ([entries]). */
interface Owner {
    var hostState: Lifecycle.State
    val host: Any?
    val entries: Collection<*>
}
