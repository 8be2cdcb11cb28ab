package app.flow2.time

/** Compose's Velocity under another name. */
typealias TimeValue = androidx.compose.ui.unit.Velocity
