package snapshot

/** Compose's Snapshot. */
typealias Notification = androidx.compose.runtime.snapshots.Snapshot
