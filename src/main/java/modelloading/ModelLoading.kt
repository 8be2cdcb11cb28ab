package modelloading

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Glide's model loading types. */
typealias Loader = ModelLoader<Any, Any>
typealias LoaderRegistry = MultiModelLoaderFactory
typealias LoaderCache = ModelCache<Any, Any>

/** A ModelLoaderFactory with nothing to tear down. */
interface LoaderFactory : ModelLoaderFactory<Any, Any> {
    override fun teardown() {}
}

/** The model source a factory of kind [kind] builds its loader over. */
class ModelSource(@JvmField val kind: Int)

/** The loader built over a model source; it handles no model of its own. */
class TypedModelLoader(@JvmField val kind: Int, @JvmField val source: ModelSource) : Loader {
    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any>? = null

    override fun handles(model: Any): Boolean = false
}
