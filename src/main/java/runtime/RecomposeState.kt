package runtime

/** The state of Compose's Recomposer. */
typealias RecomposeState = androidx.compose.runtime.Recomposer.State
