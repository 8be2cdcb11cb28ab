package a0

/** Compose foundation's DragInteraction.Start. */
typealias StartEvent = androidx.compose.foundation.interaction.DragInteraction.Start
