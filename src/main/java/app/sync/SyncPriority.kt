package app.sync

/** Compose foundation's MutatePriority, as the scroll helpers name it. */
typealias SyncPriority = androidx.compose.foundation.MutatePriority
