package a0

import kotlin.coroutines.Continuation

/** An interaction source's emit, as a compiled state machine calls it (Compose foundation). */
interface EventEmitter {
    fun emit(event: Any?, continuation: Continuation<*>): Any?
}
