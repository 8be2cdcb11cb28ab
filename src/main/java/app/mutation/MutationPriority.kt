package app.mutation

/** Compose foundation's MutatePriority. */
typealias MutationPriority = androidx.compose.foundation.MutatePriority
