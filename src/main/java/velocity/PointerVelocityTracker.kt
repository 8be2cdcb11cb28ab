package velocity

import androidx.compose.ui.input.pointer.util.VelocityTracker1D

/** Compose's VelocityTracker: one tracker per axis. */
class PointerVelocityTracker {
    @JvmField val xTracker = VelocityTracker1D(false)
    @JvmField val yTracker = VelocityTracker1D(false)
}
