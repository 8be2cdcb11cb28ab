package app.config.storage

import app.data.dao.ExtensionEvent

/** A setting of the extension manager turned on or off by a switch; true when the change was taken. */
interface ConfigStorage {
    val defaultValue: Any?

    fun onEnable(event: ExtensionEvent): Boolean

    fun onDisable(event: ExtensionEvent, defaultValue: Any?): Boolean

    fun refresh()
}
