package pool

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

/** Glide's ArrayPool, asked by array class first. */
interface BufferPool : ArrayPool {
    @Suppress("UNCHECKED_CAST")
    fun get(type: Class<*>, size: Int): Any = get(size, type as Class<Any>)
}
