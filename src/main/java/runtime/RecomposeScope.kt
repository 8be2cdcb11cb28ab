package runtime

/** Compose's RecomposeScope. */
typealias RecomposeScope = androidx.compose.runtime.RecomposeScope
