@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package provider

/** Maps screen positions to the root's (Compose's PositionCalculator). */
interface ViewProvider : androidx.compose.ui.input.pointer.PositionCalculator
