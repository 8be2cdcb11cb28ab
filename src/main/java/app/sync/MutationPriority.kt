package app.sync

/** Compose foundation's MutatePriority. */
typealias MutationPriority = androidx.compose.foundation.MutatePriority
