@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pointer

import androidx.compose.ui.input.pointer.PointerInputChange

/** Compose's PointerInputChange: packed position, id and the pointer type's value (0 unknown, 1 touch, 2 mouse...). */
class PointerChange(@JvmField val real: PointerInputChange) {
    @JvmField val pressed = real.pressed
    @JvmField val previousPressed = real.previousPressed
    @JvmField val position: Long = real.position.packedValue
    @JvmField val id: Long = real.id.value
    // A PointerType's hash is its value.
    @JvmField val type: Int = real.type.hashCode()

    fun isConsumed(): Boolean = real.isConsumed
}
