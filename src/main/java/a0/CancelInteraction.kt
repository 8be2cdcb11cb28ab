package a0

/** Compose foundation's PressInteraction.Cancel. */
typealias CancelInteraction = androidx.compose.foundation.interaction.PressInteraction.Cancel
