package loader

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

typealias LoaderRegistry = MultiModelLoaderFactory
typealias Loader = ModelLoader<GlideUrl, InputStream>

/** Glide's ModelLoaderFactory for URL streams; [onCreateSession] builds the loader. */
interface LoaderFactory : ModelLoaderFactory<GlideUrl, InputStream> {
    fun onCreateSession(registry: LoaderRegistry?): Loader

    override fun build(multiFactory: MultiModelLoaderFactory): Loader = onCreateSession(multiFactory)
    override fun teardown() {}
}
