package e2

/** Compose UI's ContentDrawScope. */
typealias Target = androidx.compose.ui.graphics.drawscope.ContentDrawScope
