package app.threading

import app.dispatch.FlowInternals
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' threadContextElements: what the context's thread-local elements need restored. */
fun captureContext(context: CoroutineContext): Any? = FlowInternals.threadContextElements(context)
