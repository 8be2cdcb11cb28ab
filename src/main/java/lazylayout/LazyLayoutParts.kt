package lazylayout

import androidx.compose.runtime.State

/** Compose lazy-layout prefetch state as schedulePrefetch reads it. */
class LazyState(
    @JvmField val measureInfoState: State<Any?>,
    @JvmField val prefetchState: PrefetchState,
    @JvmField val prefetchUrgent: Boolean,
)

/** The constraints the last measure ran under (packed). */
class MeasureInfo(@JvmField val constraints: Long)

class PrefetchState(@JvmField val prefetchExecutor: PrefetchExecutor?, @JvmField val prefetchMetrics: Any?)

/** Holds the scheduler (ۦۖۛ) the prefetch requests go to. */
class PrefetchExecutor(@JvmField var `ۦۖۛ`: Any?)
