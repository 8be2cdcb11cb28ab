@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package hit

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.HitTestResult

/** Compose's HitTestResult: the nodes a hit test found. */
class HitResults(@JvmField val real: HitTestResult) {
    @JvmField val entries: List<Modifier.Node> = real

    fun clear() = real.clear()
}
