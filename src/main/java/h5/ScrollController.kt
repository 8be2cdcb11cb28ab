package h5

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

/**
 * A scrollable's mouse-wheel scrolling (Compose foundation): its wheel events, density, the node
 * that scrolls, and the job that takes the events.
 */
interface ScrollController {
    var activeJob: Job?
    val events: Any
    val density: Any
    val owner: Any

    /** Scrolls by one wheel event, animating past [threshold] px at [speed] px per ms. */
    fun process(owner: Any, event: Any?, threshold: Float, speed: Float, continuation: Continuation<*>): Any?

    companion object {
        fun process(
            controller: ScrollController, owner: Any, event: Any?, threshold: Float, speed: Float,
            continuation: Continuation<*>
        ): Any? = controller.process(owner, event, threshold, speed, continuation)
    }
}
