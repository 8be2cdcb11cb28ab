package n1

/** Compose UI's graphics Brush. */
typealias ShapeBrush = androidx.compose.ui.graphics.Brush
