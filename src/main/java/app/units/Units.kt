package app.units

import androidx.compose.ui.geometry.Offset

/** Compose's Offset (x and y packed in one long). */
typealias Units = Offset
