package interop

import androidx.compose.runtime.Composition
import androidx.compose.runtime.State

/**
 * The state of one subcomposition slot (Compose UI's SubcomposeLayout): whether it is active, its
 * composition, and whether it must be composed again.
 */
interface Holder {
    val isActive: State<*>
    val handle: Composition?
    var needsUpdate: Boolean
}
