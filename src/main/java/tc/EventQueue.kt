package tc

import kotlin.coroutines.Continuation

/** A queue of events; take waits for the next one, as a compiled state machine calls it. */
interface EventQueue {
    fun take(continuation: Continuation<*>): Any?
}
