package app.config.listeners

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import me.galriZo.feature.config.ui.ConfigActivity

class ConfigSyncCoroutine(val activity: ConfigActivity) {
    suspend operator fun invoke() {
        val store = activity.fileStore
        val config = activity.buildConfig()
        if (activity.isEditorMode) {
            val editor = activity.editorLazy.value
            val configs = arrayOf(config)
            // In editor mode the save runs on the editor's scope and is not awaited, so the file
            // write below may finish first.
            editor.viewModelScope.launch {
                editor.saveConfigs(*configs)
            }
        } else {
            activity.editorLazy.value.saveConfig(config)
        }
        val content = Json.encodeToString(config)
        store.value.writeCustomConfig(config.key, content)
        // After a rename, the file under the old key is removed only after the new one is written.
        if (activity.lastName.isNotEmpty() && activity.lastName != config.key) {
            store.value.deleteCustomConfig(activity.lastName)
        }
    }
}
