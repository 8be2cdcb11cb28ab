package app.flow2

/** Compose foundation's Interaction. */
typealias InteractionEvent = androidx.compose.foundation.interaction.Interaction
