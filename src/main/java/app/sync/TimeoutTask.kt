@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE")

package app.sync

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import app.flow2.FrameSyncOwner
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The scroll of foundation's semanticsScrollBy: animates along the axis to [offset] (packed Offset),
 * scrolling each frame's step as user input; [consumed] ends as the packed Offset scrolled.
 */
fun TimeoutTask(owner: FrameSyncOwner, offset: Long, consumed: Ref.LongRef, completion: Continuation<*>?, kind: Int):
    suspend NestedScrollScope.() -> Unit = {
    with(owner.logic) {
        var previous = 0f
        animate(0f, Offset(offset).toFloat()) { value, _ ->
            val delta = value - previous
            previous += scrollBy(delta.reverseIfNeeded().toOffset(), NestedScrollSource.UserInput).toFloat().reverseIfNeeded()
            consumed.element = previous.toOffset().packedValue
        }
    }
}
