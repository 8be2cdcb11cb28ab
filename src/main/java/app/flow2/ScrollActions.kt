@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE")

package app.flow2

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation

/** Scrollable's top-level helpers that TimeoutKt keeps; nothing reads them. */
class InputHandler

class FrameHandler

class SyncHandler

/** The packed form of an Offset. */
val Offset.value: Long get() = packedValue

/** Runs [block] as a scroll under [priority] (ScrollingLogic.scroll). */
suspend fun FrameSyncOwner.sync(priority: MutatePriority, block: suspend NestedScrollScope.() -> Unit) =
    logic.scroll(priority, block)

/**
 * The end of a drag with the packed [velocity]: nested pre-fling, fling, post-fling
 * (ScrollingLogic.onDragStopped; Compose 1.7.5 takes no mouse-wheel flag, so [includeInitial] is unused).
 */
suspend fun FrameSyncOwner.awaitFrames(velocity: Long, includeInitial: Boolean) = logic.onDragStopped(Velocity(velocity))

/** The scroll-axis part of the packed Offset [delta]. */
fun FrameSyncOwner.frameDelta(delta: Long): Long = with(logic) { Offset(delta).singleAxisOffset().packedValue }

/** A key scroll: scrolls by the packed Offset [amount] as user input (ScrollableNode's key handling). */
fun UserInputTask(amount: Long, completion: Continuation<*>?): suspend NestedScrollScope.() -> Unit = {
    scrollBy(Offset(amount), NestedScrollSource.UserInput)
}
