package a0

/** Compose foundation's HoverInteraction.Exit. */
typealias ExitInteraction = androidx.compose.foundation.interaction.HoverInteraction.Exit
