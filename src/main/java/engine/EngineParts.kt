package engine

import holders.MultiValue

/** Glide engine parts MultiTypeHolder's pool factories build (types 8 and else). */
interface CacheProvider

interface JobListener

/** What the decode factory holds: the disk cache provider and the pool. */
class DecodeTaskFactory(@JvmField val cacheProvider: Any?, @JvmField val pool: Any?)

class DecodeTask(@JvmField val cacheProvider: CacheProvider, @JvmField val pool: MultiValue)

class LoadJob(
    @JvmField val diskCacheExecutor: Any, @JvmField val sourceExecutor: Any,
    @JvmField val sourceUnlimitedExecutor: Any, @JvmField val animationExecutor: Any,
    @JvmField val engineListener: JobListener, @JvmField val resourceListener: JobListener, @JvmField val pool: MultiValue,
)

/** A map source (type 10 keeps an unmodifiable copy of it). */
class MapSource(@JvmField val map: Map<*, *>)
