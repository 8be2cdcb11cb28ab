package a0

/** Compose foundation's MutableInteractionSource. */
typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
