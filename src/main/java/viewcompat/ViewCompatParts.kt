package viewcompat

import android.view.View
import androidx.core.view.DifferentialMotionFlingTarget
import java.util.WeakHashMap

/** AndroidX's OnApplyWindowInsetsListener and WindowInsetsCompat. */
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
typealias InsetsWrapper = androidx.core.view.WindowInsetsCompat

/** AndroidX's DifferentialMotionFlingTarget under the names NestedScrollView's target uses. */
interface FlingTarget : DifferentialMotionFlingTarget {
    fun startFling(velocity: Float): Boolean

    fun stopFling()

    fun getScrollFactor(): Float

    override fun startDifferentialMotionFling(velocity: Float) = startFling(velocity)

    override fun stopDifferentialMotionFling() = stopFling()

    override fun getScaledScrollFactor() = getScrollFactor()
}

/** ViewCompat's map of views to their animators. */
object ViewRegistry {
    @JvmField val viewMap = WeakHashMap<View, Any>()
}
