@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.flow2

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity
import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/** Foundation's updatable scroll animation (it animates its value to zero). */
typealias ValueAnimationState = androidx.compose.foundation.gestures.UpdatableAnimationState

typealias ScrollSpec = androidx.compose.foundation.gestures.BringIntoViewSpec

typealias NestedScrollingScope = androidx.compose.foundation.gestures.NestedScrollScope

typealias ScrollByScope = androidx.compose.foundation.gestures.ScrollScope

/** Animates the value to zero, calling [beforeFrame] with each frame's change and [afterFrame] after it. */
suspend fun ValueAnimationState.animate(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit) =
    animateToZero(beforeFrame, afterFrame)

/** What brings content into view frame by frame (the parts of foundation's ContentInViewNode). */
interface ContentScroller {
    /** The distance still to scroll for [spec] in a viewport of the packed [size]. */
    fun scrollDelta(spec: ScrollSpec, size: Long): Float

    /** Scrolls by one frame's [delta]; [job] is the animation's, to cancel it. */
    fun applyFrameDelta(state: ValueAnimationState, job: Job, scope: NestedScrollingScope, delta: Float)

    /** After a frame: the distance left may have changed. */
    fun onFrameEnd(state: ValueAnimationState, spec: ScrollSpec)
}

/** A fling's decay (foundation's DefaultFlingBehavior). */
class FlingHandler(@JvmField val decaySpec: DecayAnimationSpec<Float>)

/** A scrollable's scrolling logic with its nested-scroll dispatcher ([handle]). */
class FrameSyncOwner(@JvmField val logic: ScrollingLogic, @JvmField val handle: NestedScrollDispatcher) {
    /** Flings with what is left of the velocity and gives back what the fling did not use. */
    suspend fun fling(available: Velocity): Velocity = logic.doFlingAnimation(available)

    /** Scrolls under [priority], running [block] (a compiled suspend NestedScrollScope lambda) with [continuation]. */
    fun runWithPriority(priority: MutatePriority, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>): Any? =
        suspend {
            logic.scroll(priority) { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) } }
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** The animation state itself, read as a value holder. */
val <T, V : AnimationVector> AnimationState<T, V>.valueState get() = this

val <T, V : AnimationVector> AnimationState<T, V>.converter get() = typeConverter

fun <T, V : AnimationVector> TwoWayConverter<T, V>.fromVector(vector: V): T = convertFromVector(vector)
