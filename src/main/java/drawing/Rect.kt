package drawing

/** The draw context a DrawTransform works on: its canvas and its size. */
typealias Rect = androidx.compose.ui.graphics.drawscope.DrawContext
