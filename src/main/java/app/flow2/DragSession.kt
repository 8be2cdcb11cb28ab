@file:Suppress("EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.flow2

/** A drag in progress: the scope it started from and the scope its deltas scroll. */
interface DragSession {
    var activeScope: BaseScrollScope?
    val innerScope: NestedScrollingScope

    fun dispatchDelta(scope: NestedScrollingScope, delta: Any?)
}
