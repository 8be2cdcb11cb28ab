package app.flow2

/** Compose's FlingBehavior under another name. */
class FlowSource(@JvmField val real: androidx.compose.foundation.gestures.FlingBehavior)
