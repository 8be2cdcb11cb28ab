package app.ui3

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache

/**
 * Seam until app.completion.MultiTypeHolder builds: its kind 27, Glide's URL model cache of 500
 * entries. MultiViewHandler imports this under that name; when MultiTypeHolder builds, the import
 * goes back to it, loaders.Wrapper takes it, and this file goes.
 */
class ModelCacheHolder(type: Int) {
    @JvmField
    var value: Any? = if (type == 27) ModelCache<GlideUrl, GlideUrl>(500) else null
}
