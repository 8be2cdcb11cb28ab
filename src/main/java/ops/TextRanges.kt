@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ops

import androidx.compose.ui.text.TextRange

/** Compose's TextRange in its packed form. */
object TextRanges {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = TextRange(start, end).packedValue
}

/** A new text field's selection: TextRange.Zero (packed) and its lowest offset. */
object TextSelectionDefaults {
    @JvmField val DEFAULT_RANGE: Long = TextRange.Zero.packedValue

    @JvmField val DEFAULT_OFFSET: Int = TextRange.Zero.min
}
