package loaders

import app.ui3.ModelCacheHolder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import loader.Loader

/** Glide's HTTP URL loader over the holder's model cache. */
@Suppress("UNCHECKED_CAST")
fun Wrapper(holder: ModelCacheHolder): Loader = HttpGlideUrlLoader(holder.value as ModelCache<GlideUrl, GlideUrl>?)
