package app.state

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

/** A SaverScope backed by a saveable state registry; with none, every value can be saved. */
interface Scope : SaverScope {
    val registry: SaveableStateRegistry?
}
