package collector

import kotlin.coroutines.CoroutineContext

/** A flow collector that checks each emission's context against the one it collects in (kotlinx's SafeCollector). */
interface ContextHolder {
    val context: CoroutineContext
}
