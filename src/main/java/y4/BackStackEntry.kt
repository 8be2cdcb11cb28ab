package y4

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle

/** An entry of a navigation back stack (Navigation's NavBackStackEntry): its destination and arguments. */
class BackStackEntry(
    @JvmField val context: Context?,
    @JvmField val destination: Destination?,
    private val arguments: Bundle?,
    @JvmField val hostLifecycleState: Lifecycle.State,
    @JvmField val viewModelStoreProvider: Any?,
    @JvmField val id: String,
    @JvmField val savedState: Bundle?
) {
    val impl: BackStackEntry get() = this

    fun arguments(): Bundle? = arguments
}
