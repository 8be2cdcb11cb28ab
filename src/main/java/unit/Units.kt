package unit

import androidx.compose.ui.unit.Velocity

/** Compose's packed Constraints. */
class PackedConstraints(@JvmField val value: Long)

/** Compose's packed Velocity (x in the high 32 bits, y in the low). */
object PackedVelocity {
    fun getX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun getY(packed: Long): Float = Float.fromBits(packed.toInt())

    fun format(packed: Long): String = Velocity(getX(packed), getY(packed)).toString()
}
