package app.flow2

import androidx.compose.ui.geometry.Offset

/** A scrollable's scroll scope (Compose foundation): scrollBy(source, offset) with a source kind (1 user input). */
interface ScrollScope {
    fun scrollBy(source: Int, offset: Offset): Offset
}
