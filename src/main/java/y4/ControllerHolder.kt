/*
 * Declares what the tree reads from a navigation controller: its graph, current destination, host
 * lifecycle state, view-model store provider and context.
 */
package y4

import android.content.Context
import androidx.lifecycle.Lifecycle

/** What holds a navigation controller (Navigation's NavController). */
interface ControllerHolder {
    val controller: Controller

    interface Controller {
        val impl: Impl
        val viewModelStoreProvider: Any?

        fun graph(): DestinationGraph

        /**
         * The type allows null, so callers must handle the case where no destination is returned.
         */
        fun currentDestination(): Destination?

        fun hostLifecycleState(): Lifecycle.State

        interface Impl {
            val context: Context?
        }
    }
}
