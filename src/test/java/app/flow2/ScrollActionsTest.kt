@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.flow2

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ScrollActionsTest {
    private val clock = object : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L.also { time += it } + time)
    }
    private var flung = 0f
    private var position = 0f
    // The list stops at 100 px.
    private val state = ScrollableState { d -> (position + d).coerceAtMost(100f).minus(position).also { position += it } }
    private val fling = object : FlingBehavior {
        override suspend fun ScrollScope.performFling(initialVelocity: Float) = 0f.also { flung = initialVelocity }
    }
    private val owner = NestedScrollDispatcher().let { FrameSyncOwner(ScrollingLogic(state, null, fling, Orientation.Vertical, false, it), it) }

    @Test
    fun scrollsByAnAmountAndGivesWhatWasScrolled() = runBlocking(clock) {
        assertEquals(Offset(0f, 100f), sendTimeout(owner, Offset(0f, 250f)))
        assertEquals(100f, position)
    }

    @Test
    fun userInputScrollsAtOnce() = runBlocking {
        sendUserInput(owner, Offset(0f, 40f).packedValue)
        assertEquals(40f, position)
    }

    @Test
    fun endOfDragFlingsWithTheVelocity() = runBlocking {
        sendFrames(owner, androidx.compose.ui.unit.Velocity(0f, 700f).packedValue)
        assertEquals(700f, flung)
    }
}
