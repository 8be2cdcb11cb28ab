package app.config.listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import me.galriZo.feature.config.ui.ConfigActivity
import me.galrizo.normal.R
import app.config.io.ToastUtil
import app.config.ui.ConfigItemCallback
import model.ConfigItem
import app.data.CollectionEntity

/**
 * One class serves several callbacks, chosen by type. The param must match what that type casts it
 * to, or the cast throws ClassCastException.
 */
class ConfigActivityCallback(
    val activity: ConfigActivity,
    val type: Int
) : (Any?) -> Unit {

    companion object {
        private const val TYPE_IMPORT = 0
        private const val TYPE_EDIT_SAVE = 1
        private const val TYPE_ADD_SAVE = 2
        private const val TYPE_SWITCH = 3
        private const val TYPE_PROJECT_PAGE = 4
        private const val TYPE_DISABLE_CONFIRM = 5
        private const val TYPE_SWITCH_ITEM = 6
        private const val TYPE_DISMISS_SAVE = 7
        private const val TYPE_DISMISS_FINISH = 8
    }

    override fun invoke(param: Any?) {
        when (type) {
            TYPE_IMPORT -> {
                val entity = param as CollectionEntity
                // Invalid JSON yields null instead of an exception
                val configItem = runCatching {
                    Json.decodeFromString<ConfigItem>(entity.config)
                }.getOrNull()
                // Undecodable content leaves the list untouched and only shows the illegal-format
                // toast.
                if (configItem != null) {
                    activity.importItem(configItem)
                } else {
                    ToastUtil.show(activity, activity.getString(R.string.config_collection_illegal_format))
                }
            }
            TYPE_EDIT_SAVE -> activity.saveItem(param as ConfigItem)
            TYPE_ADD_SAVE -> activity.saveItem(param as ConfigItem)
            TYPE_SWITCH -> {
                // The index must be within items. It is recorded as selected before the item is
                // opened.
                val index = param as Int
                activity.selectedIndex = index
                val configItem = activity.items[index]
                // Set before the dialog or launch, so the activity can skip reloading when it
                // resumes.
                activity.skipLoad = true
                // When confirmation is required, the dialog's save comes back as TYPE_SWITCH_ITEM.
                // Otherwise the item opens directly.
                if (activity.appSettings().isConfirmRequired()) {
                    val dialogFragment = ConfigDialogFragment(configItem, ConfigActivityCallback(activity, TYPE_SWITCH_ITEM), ConfigItemCallback(activity, 3, configItem))
                    dialogFragment.show(activity.supportFragmentManager, "config")
                } else {
                    activity.openEditor(configItem)
                }
            }
            TYPE_PROJECT_PAGE -> {
                val intent = Intent("android.intent.action.VIEW").apply { setData(Uri.parse("https://project.example/repository")) }
                activity.startActivity(intent)
            }
            TYPE_DISABLE_CONFIRM -> {
                activity.appSettings().confirm = false
                (param as DialogInterface).dismiss()
            }
            TYPE_SWITCH_ITEM -> activity.saveItem(param as ConfigItem)
            TYPE_DISMISS_SAVE -> {
                activity.saveConfig(true)
            }
            TYPE_DISMISS_FINISH -> {
                // The callback is disabled first so onBackPressed falls through to the default
                // back handling instead of re-entering it.
                activity.onBackPressedCallback.isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.saveConfig(false)
            }
        }
    }
}
