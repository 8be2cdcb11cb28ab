package app.flow2

import kotlin.coroutines.Continuation

/** A scrollable node and what dispatches its scroll deltas (packed Offsets). */
interface ScrollNode {
    val syncOwner: DeltaTarget

    interface DeltaTarget {
        fun dispatchDelta(delta: Long, flag: Boolean, continuation: Continuation<*>): Any?
    }
}
