package runtime

/** Compose's RememberObserver. */
typealias RememberListener = androidx.compose.runtime.RememberObserver
