package n1

/** Compose UI's Outline.Generic: an outline given by a path. */
typealias PathOutline = androidx.compose.ui.graphics.Outline.Generic
