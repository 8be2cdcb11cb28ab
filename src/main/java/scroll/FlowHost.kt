package scroll

import kotlinx.coroutines.CoroutineScope

/** A scrollable's semantics scroll: scrollBy runs in [scope] (Compose foundation). */
interface FlowHost {
    val scope: CoroutineScope

    suspend fun scrollBy(x: Float, y: Float)
}
