package runtime

/** Compose's ComposeNodeLifecycleCallback: a node told when it is reused, deactivated or released. */
typealias ValueHolder = androidx.compose.runtime.ComposeNodeLifecycleCallback
