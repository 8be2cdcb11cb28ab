package s0

/** Compose's DisposableEffectScope. */
typealias Scope = androidx.compose.runtime.DisposableEffectScope
