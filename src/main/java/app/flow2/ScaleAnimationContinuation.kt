/*
 * Continues a fling with a decay animation. Each frame's progress is scrolled through the scope,
 * and the velocity left when the animation stops is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.flow2

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import kotlin.math.abs
import kotlinx.coroutines.CancellationException

internal class ScaleAnimationContinuation(
    private val user: Float,
    private val utils: FlingHandler,
    private val dialog: ScrollByScope
) {
    suspend fun run() : Float {
        // Velocities of magnitude 1 or less skip the animation and are returned unchanged.
        if (abs(user) > 1f) {
            var targetOut = user
            // This holds the position already scrolled, and it starts at 0 because the decay
            // starts at 0.
            var flag = 0f
            val state = AnimationState(0f, user)

            try {
                state.animate(
                    DecayAnimation(utils.decaySpec, Float.VectorConverter, state.valueState.value, state.velocityVector),
                    Long.MIN_VALUE
                ) {
                    // Scroll by the distance covered since the last frame and keep the remaining velocity.
                    val delta = value - flag
                    // For values 30 and then 50 on two frames, the second frame scrolls by 20.
                    dialog.scrollBy(delta)
                    flag = value
                    targetOut = velocity
                }
            } catch (ignore: CancellationException) {
                // On cancellation, the velocity still held in the state becomes the result.
                targetOut = state.converter.fromVector(state.velocityVector)
            }

            return targetOut
        }
        return user
    }
}
