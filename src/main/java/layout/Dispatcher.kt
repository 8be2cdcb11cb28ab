package layout

/** A composable host whose content a restart lambda (DispatchLambda2 20) composes again. */
fun interface Dispatcher {
    fun dispatch(changed: Int, composer: runtime.Composer)
}
