/*
 * Runs a row's expand-state icon by calling its composable lambda directly with the real Compose
 * composer and the changed flags.
 */
package je

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A tree row's expand/collapse icon: open rows show collapse (ExpandLess), closed rows expand (ExpandMore). */
object Items {
    @JvmStatic
    fun enabledContent(changed: Int, composer: s0.Composer) = show({ Icon(Icons.Filled.ExpandLess, "collapse") }, composer, changed)

    @JvmStatic
    fun disabledContent(changed: Int, composer: s0.Composer) = show({ Icon(Icons.Filled.ExpandMore, "expand") }, composer, changed)

    /**
     * The cast works because a compiled composable lambda takes the Composer and the changed bits
     * as its two parameters.
     */
    @Suppress("UNCHECKED_CAST")
    private fun show(part: @Composable () -> Unit, composer: s0.Composer, changed: Int) {
        (part as (Composer, Int) -> Unit)(composer.real, changed)
    }
}
