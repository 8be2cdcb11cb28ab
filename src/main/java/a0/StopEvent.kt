package a0

/** Compose foundation's DragInteraction.Stop. */
typealias StopEvent = androidx.compose.foundation.interaction.DragInteraction.Stop
