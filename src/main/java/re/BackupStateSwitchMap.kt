package re

import app.data.AppConfigEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * Restores the configs of a backup pasted as a JSON object; its "custom_config" list holds them, as
 * the custom_config.json entry of a backup zip does. They are added as new configs.
 */
class BackupStateSwitchMap(val text: String, val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = JSONObject(text).optJSONArray("custom_config") ?: return
        val configs = Json.decodeFromString<List<AppConfigEntity>>(list.toString())
        configs.forEach { it.id = 0 }
        fragment.editorViewModel.saveConfigs(*configs.toTypedArray())
    }
}
