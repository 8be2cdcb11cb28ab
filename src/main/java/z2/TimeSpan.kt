package z2

import androidx.compose.ui.unit.Constraints

/** Compose's Constraints, packed as Compose packs them. */
object TimeSpan {
    /** Constraints(minWidth, minHeight) with no maximum; mask bit 1 or 4 leaves a minimum at 0. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun of(minWidth: Int, minHeight: Int, mask: Int): Long = Constraints(
        minWidth = if (mask and 1 != 0) 0 else minWidth,
        minHeight = if (mask and 4 != 0) 0 else minHeight
    ).value
}
