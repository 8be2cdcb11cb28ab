/*
 * Restores a backup zip. All entries are decoded first; then each item is loaded, installed or
 * restored, and finally all are saved through the editor and repository models.
 */
package app.backup.ui

import android.net.Uri
import app.data.AppConfigEntity
import app.data.CollectionEntity
import app.data.ExtensionConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import java.util.zip.ZipInputStream

suspend fun BackupController.restoreFromZip(uri: Uri) {
    val context = requireContext()
    var configs: List<AppConfigEntity> = listOf()
    var extensions: List<ExtensionConfig> = listOf()
    var collections: List<CollectionEntity> = listOf()
    ZipInputStream(context.contentResolver.openInputStream(uri)).use { stream ->
        while (true) {
            // Each decode reads only the current entry; a later entry with the same name replaces
            // the earlier list.
            val entry = stream.nextEntry ?: break
            if (entry.name == "custom_config.json") configs = Json.decodeFromStream(stream)
            // A broken extension list does not stop the restore of the rest.
            runCatching { if (entry.name == "extension_config.json") extensions = Json.decodeFromStream(stream) }
            if (entry.name == "collection_config.json") collections = Json.decodeFromStream(stream)
        }
    }
    // An absent entry leaves its list empty, so the matching save below gets no items.
    configs.forEach { it.load(0) }
    extensions.forEach { it.install() }
    collections.forEach { it.restore() }
    editorModel.value.saveConfigs(*configs.toTypedArray())
    editorModel.value.insertConfig(*extensions.toTypedArray())
    repositoryModel.value.setCollections(*collections.toTypedArray())
}
