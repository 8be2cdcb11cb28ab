package config

/** A composable host whose content a restart lambda (DispatchLambda2 1) composes again. */
fun interface ConfigUpdater {
    fun render(composer: runtime.Composer, changed: Int)
}
