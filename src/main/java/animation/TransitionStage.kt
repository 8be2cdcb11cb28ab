package animation

/** Compose animation's EnterExitState. */
typealias TransitionStage = androidx.compose.animation.EnterExitState
