package app.state

/** Compose's SaverScope under the name the savers' callers use. */
fun interface AppState : androidx.compose.runtime.saveable.SaverScope
