package render

import config.ConfigUpdater

/** The composable of a restart lambda (DispatchLambda2 1): the host's content. */
object ConfigRender {
    fun render(host: ConfigUpdater, composer: runtime.Composer, changed: Int) = host.render(composer, changed)
}
