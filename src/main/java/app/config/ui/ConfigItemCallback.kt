package app.config.ui

import me.galriZo.feature.config.ui.ConfigActivity
import model.ConfigItem

/**
 * The hook-item dialog's delete for an item already in the config editor's list (type 3): the
 * item leaves the list. A new item's dialog deletes nothing (ServiceFactory 15).
 */
class ConfigItemCallback(
    val activity: ConfigActivity,
    val type: Int,
    val item: ConfigItem,
) : () -> Unit {
    override fun invoke() {
        activity.items.remove(item)
        activity.selectedIndex = -1
        activity.refreshList()
    }
}
