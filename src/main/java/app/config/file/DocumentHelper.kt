package app.config.file

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.ui.util.DialogUtils

/**
 * Config files under Android/data/<package>/galriZo/config reached through a folder grant: the
 * package's own folder (Android 13 and later) or Android/data.
 */
object DocumentHelper {
    private const val TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"

    private fun packageFolder(context: Context, packageName: String): DocumentFile? =
        if (StorageGrants.hasDataFolderGrant(packageName)) {
            DocumentFile.fromTreeUri(context, Uri.parse("$TREE%2F$packageName"))
        } else {
            DocumentFile.fromTreeUri(context, Uri.parse(TREE))?.findFile(packageName)
        }

    /** Deletes the file at [path] in the package's folder; a missing file counts as deleted. */
    @JvmStatic
    fun writeFile(packageName: String, path: String): Boolean = runCatching {
        var file = packageFolder(DialogUtils.getContext(), packageName)
        for (part in path.substringAfter("/Android/data/$packageName/").split("/")) {
            file = file?.findFile(part) ?: return true
        }
        file?.delete() ?: true
    }.getOrDefault(false)

    /** Writes galriZo/config/[name] in the package's folder, making the folders it lacks. */
    @JvmStatic
    fun writeConfigFile(context: Context, packageName: String, name: String, content: String): Boolean = runCatching {
        var folder = packageFolder(context, packageName)!!
        for (part in listOf("galriZo", "config")) {
            folder = folder.findFile(part) ?: folder.createDirectory(part)!!
        }
        val file = folder.findFile(name) ?: folder.createFile("application/json", name)!!
        context.contentResolver.openOutputStream(file.uri, "wt")!!.use { it.write(content.toByteArray()) }
    }.isSuccess
}
