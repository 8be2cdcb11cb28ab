package loaders

import app.completion.MultiTypeHolder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import loader.Loader

/** Glide's HTTP URL loader over the holder's model cache (MultiTypeHolder kind 27). */
@Suppress("UNCHECKED_CAST")
fun Wrapper(holder: MultiTypeHolder): Loader = HttpGlideUrlLoader(holder.value as ModelCache<GlideUrl, GlideUrl>?)
