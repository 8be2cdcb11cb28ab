package app.config.io

import java.io.File

/** Plain file writes for the direct config store (Android 10 and lower). */
object FileUtil {
    @JvmStatic
    fun deleteRecursive(file: File): Boolean = file.deleteRecursively()

    /** Writes [text] to [path], making its folders first; false when that fails. */
    @JvmStatic
    fun writeText(path: String, text: String): Boolean = runCatching {
        val file = File(path)
        file.parentFile?.mkdirs()
        file.writeText(text)
    }.isSuccess
}
