package app.state

import androidx.compose.runtime.saveable.Saver

/** Compose's Saver; apply is its save. */
interface StateFunction : Saver<Any?, Any> {
    fun apply(scope: AppState, value: Any?): Any? = with(this) { scope.save(value) }
}
