package app.config.io

import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import android.os.Environment
import java.io.File

/**
 * Plain file writes for the direct config store (Android 10 and lower). An instance is Glide's
 * loader of app icons: a package name (String) loads that app's icon (Drawable).
 */
class FileUtil : ModelLoaderFactory<String, Drawable>, ModelLoader<String, Drawable> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, Drawable> = this

    override fun teardown() {}

    override fun handles(model: String): Boolean = true

    override fun buildLoadData(model: String, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<Drawable> {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                callback.onDataReady(PackageUtils.getAppIcon(model))
            }

            override fun cleanup() {}

            override fun cancel() {}

            override fun getDataClass(): Class<Drawable> = Drawable::class.java

            override fun getDataSource(): DataSource = DataSource.LOCAL
        })

    companion object {
        /**
         * The file at a device path on the shared storage ("/storage/self/primary/..." or
         * "/storage/emulated/0/..."), under this device's external storage folder, with its
         * folders made; null when they can't be made.
         */
        @JvmStatic
        fun resolve(path: String): File? {
            val rest = path.removePrefix("/storage/self/primary/").removePrefix("/storage/emulated/0/")
            val file = if (rest == path) File(path) else File(Environment.getExternalStorageDirectory(), rest)
            return file.takeIf { it.parentFile?.let { dir -> dir.isDirectory || dir.mkdirs() } == true }
        }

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
}
