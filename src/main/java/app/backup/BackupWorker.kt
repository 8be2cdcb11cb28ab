package app.backup

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.data.AppConfigEntity
import app.data.CollectionEntity
import app.data.ExtensionConfig
import app.util2.CommonUtilsKt
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import me.galriZo.data.local.db.AppDatabase
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * WorkManager work that backs the configs up: the custom, extension and collection configs as
 * custom_config.json, extension_config.json and collection_config.json in one zip. The zip stays in
 * the local backup folder, or with [KEY_CLOUD] goes to the WebDAV server (CommonUtilsKt.backupFile).
 */
class BackupWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val cloud = inputData.getBoolean(KEY_CLOUD, false)
        val name = inputData.getString(KEY_NAME) ?: AUTO_BACKUP
        return try {
            val dir = if (cloud) applicationContext.cacheDir else localDir(applicationContext)
            val file = writeZip(applicationContext, File(dir, name))
            // The cloud zip is only the upload's source.
            if (!cloud || CommonUtilsKt.backupFile(file).also { file.delete() }) Result.success() else Result.failure()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        const val KEY_CLOUD = "cloud"
        const val KEY_NAME = "name"

        /** The automatic backup's file: each one replaces the last. */
        const val AUTO_BACKUP = "auto_backup.zip"

        /** The local backups: Android/data/<package>/files/Backups. */
        @JvmStatic
        fun localDir(context: Context): File =
            File(context.getExternalFilesDir(null) ?: context.filesDir, "Backups").apply { mkdirs() }

        @JvmStatic
        fun writeZip(context: Context, file: File): File {
            val db = AppDatabase.Companion.getInstance(context)
            @Suppress("UNCHECKED_CAST")
            val entries = listOf(
                "custom_config.json" to Json.encodeToString(ListSerializer(AppConfigEntity.serializer()), db.appConfigDao().loadConfigs()),
                "extension_config.json" to Json.encodeToString(ListSerializer(ExtensionConfig.serializer()), db.extensionConfigDao().loadExtensionConfigs() as List<ExtensionConfig>),
                "collection_config.json" to Json.encodeToString(ListSerializer(CollectionEntity.serializer()), db.collectionDao().loadCollections()),
            )
            ZipOutputStream(file.outputStream()).use { zip ->
                for ((name, json) in entries) {
                    zip.putNextEntry(ZipEntry(name))
                    zip.write(json.toByteArray())
                    zip.closeEntry()
                }
            }
            return file
        }
    }
}
