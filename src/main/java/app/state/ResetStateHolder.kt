package app.state

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import kotlinx.coroutines.Job

/** The registry a value is saved in. */
typealias ResetScope = SaveableStateRegistry

/** How the value is saved. */
typealias ResetStateOwner = Saver<Any?, Any>

/**
 * A value saved in a [ResetScope] under [name]: while [task] runs it is registered there; when the
 * scope or the name changes the task is cancelled and [onStateReset] registers it anew.
 */
abstract class ResetStateHolder {
    var scope: ResetScope? = null
    var name: String? = null
    var owner: ResetStateOwner? = null
    var value: Any? = null
    var args: Array<out Any?>? = null
    var task: Job? = null

    abstract fun onStateReset()
}
