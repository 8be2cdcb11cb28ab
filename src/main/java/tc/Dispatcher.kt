package tc

import kotlin.coroutines.Continuation

/** A channel's receive, as a compiled state machine calls it. */
interface Dispatcher {
    fun awaitValue(continuation: Continuation<*>): Any?
}
