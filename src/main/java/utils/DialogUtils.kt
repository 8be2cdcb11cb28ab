@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package utils

import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import pointer.PointerChange

/** Compose's pointer change checks. */
object DialogUtils {
    /** The pointer went down with this change, consumed or not. */
    @JvmStatic
    fun isNewDown(change: PointerChange): Boolean = change.real.changedToDownIgnoreConsumed()

    /** How far the pointer moved (packed Offset); zero for a consumed change unless [ignoreConsumed]. */
    @JvmStatic
    fun positionDelta(change: PointerChange, ignoreConsumed: Boolean): Long =
        (if (ignoreConsumed) change.real.positionChangeIgnoreConsumed() else change.real.positionChange()).packedValue
}
