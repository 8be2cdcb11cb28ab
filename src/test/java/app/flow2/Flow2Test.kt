/*
 * Tests app.flow2's scrolling parts against Compose foundation internals such as ScrollingLogic
 * and DefaultFlingBehavior, which the file-level suppression lets it reach. The cases cover a
 * fling that must decay like the foundation default, the velocity a fling reports as used, a
 * scroll distance animated frame by frame, a gesture loop that ends only when its context is
 * cancelled, and the owner's scroll, user-input and fling entry points. A fake frame clock drives
 * the animations without real waiting. A ScrollableState that stops at 100 px keeps the position
 * that the owner tests check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.flow2

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class Flow2Test {
    private val clock = object : MonotonicFrameClock {
        var time = 0L
        // The left operand raises time by 16,000,000 before time is added to it. The first frame
        // therefore gets 32,000,000 ns, the next 48,000,000, and so on, 16 ms apart.
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L.also { time += it } + time)
    }

    private class Recorder : ScrollScope {
        var total = 0f
        /**
         * Every offered pixel is consumed and summed into total, so the distance a fling travels
         * can be compared.
         */
        override fun scrollBy(pixels: Float) = pixels.also { total += it }
    }

    private var flung = 0f
    private var position = 0f
    // The list stops at 100 px.
    private val state = ScrollableState { d -> (position + d).coerceAtMost(100f).minus(position).also { position += it } }
    private val fling = object : FlingBehavior {
        // Keeps the velocity it was given and reports no velocity left over.
        override suspend fun ScrollScope.performFling(initialVelocity: Float) = 0f.also { flung = initialVelocity }
    }
    /**
     * JUnit builds a new instance for each test, so each owner test starts with position 0 and
     * flung 0.
     */
    private val owner = NestedScrollDispatcher().let { FrameSyncOwner(ScrollingLogic(state, null, fling, Orientation.Vertical, false, it), it) }

    @Test
    fun flingDecaysLikeFoundationsDefault() = runBlocking(clock) {
        val ours = Recorder()
        val theirs = Recorder()
        // A 1500 velocity runs through FlingHandler's exponential decay into ours. The velocity
        // left and the distance scrolled must both match DefaultFlingBehavior within 0.01.
        val left = ScaleAnimationContinuation(1500f, FlingHandler(exponentialDecay()), ours).run()
        val expected = with(DefaultFlingBehavior(exponentialDecay())) { theirs.performFling(1500f) }
        assertEquals(expected, left, 0.01f)
        assertEquals(theirs.total, ours.total, 0.01f)
        // A positive total shows the fling moved at all, so two zero totals cannot pass.
        assertTrue(ours.total > 0f)
    }

    @Test
    fun flingGivesTheVelocityUsedByFlingAndParents() = runBlocking(clock) {
        // The fling keeps a quarter of what it gets; no parent takes part.
        val fling = object : FlingBehavior {
            override suspend fun ScrollScope.performFling(initialVelocity: Float) = initialVelocity / 4
        }
        val dispatcher = NestedScrollDispatcher()
        val logic = ScrollingLogic(ScrollableState { it }, null, fling, Orientation.Vertical, false, dispatcher)
        // With no parent consuming, the 400 velocity is given to the fling, which leaves 100 of
        // it. 400 minus 100 gives the 300 reported as used.
        assertEquals(Velocity(0f, 300f), FrameSyncCoroutine(FrameSyncOwner(logic, dispatcher)).invoke(Velocity(0f, 400f)))
    }

    @Test
    fun animatesTheDistanceToZeroFrameByFrame() = runBlocking(clock) {
        var scrolled = 0f
        var frames = 0
        val scroller = object : ContentScroller {
            // A fixed target of 120 px. applyFrameDelta sums each frame's step and onFrameEnd
            // counts the frames.
            override fun scrollDelta(spec: ScrollSpec, size: Long) = 120f
            override fun applyFrameDelta(state: ValueAnimationState, job: Job, scope: NestedScrollingScope, delta: Float) {
                scrolled += delta
            }
            override fun onFrameEnd(state: ValueAnimationState, spec: ScrollSpec) {
                frames++
            }
        }
        val state = ValueAnimationState(spring())
        AnimationFrameContinuation(state, scroller, BringIntoViewSpec.DefaultBringIntoViewSpec, 0L, Job()).run(
            object : NestedScrollingScope {
                override fun scrollBy(offset: androidx.compose.ui.geometry.Offset, source: androidx.compose.ui.input.nestedscroll.NestedScrollSource) = offset
                override fun scrollByWithOverscroll(offset: androidx.compose.ui.geometry.Offset, source: androidx.compose.ui.input.nestedscroll.NestedScrollSource) = offset
            })
        // The spring must cover exactly the 120 px over more than one frame and end with the
        // animation value at 0.
        assertEquals(120f, scrolled, 0.01f)
        assertEquals(0f, state.value, 0f)
        assertTrue(frames > 1)
    }

    @Test
    fun gestureLoopRunsUntilItsContextIsCancelled() {
        // Every awaitPointerEvent returns the same empty event. viewConfiguration throws, so the
        // loop must never read it.
        val scope = object : AwaitPointerEventScope, Density by Density(1f) {
            override val size = IntSize.Zero
            override val viewConfiguration get() = throw UnsupportedOperationException()
            override val currentEvent = PointerEvent(emptyList())
            override suspend fun awaitPointerEvent(pass: PointerEventPass) = currentEvent
        }
        val context = Job()
        var runs = 0
        var result: Result<Unit>? = null
        // As inside awaitPointerEventScope, whose coroutine has an empty context.
        suspend {
            // Run 1 throws while the context is live, so the action restarts. Run 2 returns
            // normally and the loop repeats it. Run 3 cancels the context before throwing, which
            // ends the loop with the CancellationException checked below.
            retryLoopAction(context, scope) {
                runs++
                // Cancelled alone the action starts again; with its context the loop ends.
                if (runs == 3) context.cancel()
                if (runs % 2 == 1) throw CancellationException()
            }
        }.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        assertEquals(3, runs)
        assertTrue(result!!.exceptionOrNull() is CancellationException)
        val keys = mutableListOf<Any>("a", "b")
        val restarted = mutableListOf<Any>()
        // Keys a and b are handed to the first lambda in order. The loop stops once
        // removeFirstOrNull gives null on the empty list.
        runBlocking { restartLoop({ restarted += it }, { keys.removeFirstOrNull() }) }
        assertEquals(listOf("a", "b"), restarted)
    }

    @Test
    fun scrollsByAnAmountAndGivesWhatWasScrolled() = runBlocking(clock) {
        // Asking for 250 px from position 0 scrolls only the 100 px the clamp allows, and
        // sendTimeout reports that 100 as the amount scrolled.
        assertEquals(Offset(0f, 100f), sendTimeout(owner, Offset(0f, 250f)))
        assertEquals(100f, position)
    }

    @Test
    fun userInputScrollsAtOnce() = runBlocking {
        // The offset is passed as its packed Long. 40 px is below the clamp, so all of it is
        // applied at once.
        sendUserInput(owner, Offset(0f, 40f).packedValue)
        assertEquals(40f, position)
    }

    @Test
    fun endOfDragFlingsWithTheVelocity() = runBlocking {
        // The fling behavior receives the 700 y velocity unchanged.
        sendFrames(owner, androidx.compose.ui.unit.Velocity(0f, 700f).packedValue)
        assertEquals(700f, flung)
    }
}
