package app.coroutine.state

/** The coroutine intrinsics' marker of a call that suspended. */
object CoroutineState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
