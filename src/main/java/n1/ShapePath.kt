package n1

/** Compose UI's graphics Path. */
typealias ShapePath = androidx.compose.ui.graphics.Path
