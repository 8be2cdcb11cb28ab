@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate

/** Compose's DecayAnimation under another name. */
typealias DecayAnimation<T, V> = androidx.compose.animation.core.DecayAnimation<T, V>

/** Animation-core calls under the names the fling code uses. */
object Animations {
    @JvmField
    val floatConverter = Float.VectorConverter

    /** A float animation state at 0 moving at [velocity]. */
    @JvmStatic
    fun createState(velocity: Float) = AnimationState(0f, velocity)

    /** Runs [animation] on [state] frame by frame from [startTime] (Long.MIN_VALUE: the first frame). */
    suspend fun <T, V : AnimationVector> run(
        state: AnimationState<T, V>, animation: Animation<T, V>, startTime: Long, block: AnimationScope<T, V>.() -> Unit
    ) = state.animate(animation, startTime, block)
}
