@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package hit

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutNode

/** A root layout node (Compose's LayoutNode) as pointer input hit-tests it. */
class HitRoot(@JvmField val real: LayoutNode) {
    /** Finds the nodes under the packed [position]; [type] 1 (touch) widens to minimum touch targets. */
    fun hitTest(position: Long, hits: HitResults, type: Int, isInLayer: Boolean) =
        real.hitTest(Offset(position), hits.real, type == 1, isInLayer)
}
