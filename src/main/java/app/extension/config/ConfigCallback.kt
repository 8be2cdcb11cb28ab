package app.extension.config

import app.data.ExtensionConfig

/**
 * An extension config row's callback on the extensions page: kind 0 (a tap) opens the config in
 * the extension manager, kind 1 (a long press) opens it there as a new config.
 */
class ConfigCallback(private val fragment: ExtensionFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(config: Any?): Any? {
        val task = ExtensionTask(fragment as ExtensionListFragment)
        if (kind == 0) task.nextTime(config as ExtensionConfig) else task.openConfig(config as ExtensionConfig, false)
        return Unit
    }
}
