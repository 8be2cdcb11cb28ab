package m1

import androidx.compose.ui.geometry.Offset

/** Offsets along an axis (1 x, 2 y) and their scaling. */
object Units {
    fun project(axis: Int, value: Float): Offset = if (axis == 1) Offset(value, 0f) else Offset(0f, value)

    fun scale(offset: Offset, factor: Float): Offset = offset * factor
}
