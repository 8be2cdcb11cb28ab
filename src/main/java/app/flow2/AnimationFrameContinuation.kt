/*
 * Runs one scroll animation. It seeds the animation state with the scroller's delta for this spec
 * and size. Each frame's delta then goes back to the scroller together with the job and the nested
 * scope, and the scroller is told when each frame ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.flow2

import kotlinx.coroutines.Job

internal class AnimationFrameContinuation(
    private val animationState: ValueAnimationState,
    private val scroller: ContentScroller,
    private val spec: ScrollSpec,
    private val size: Long,
    private val job: Job
) {
    suspend fun run(scope: NestedScrollingScope) {
        // This is set before animate so that the run starts from the delta computed for this spec
        // and size.
        animationState.value = scroller.scrollDelta(spec, size)
        // The first callback runs before each frame, the second one after it.
        animationState.animate(
            { delta -> scroller.applyFrameDelta(animationState, job, scope, delta) },
            { scroller.onFrameEnd(animationState, spec) }
        )
    }
}
