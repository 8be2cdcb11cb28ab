@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.relocation

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates

/**
 * The responder node's local `localRect` (private in Compose): the child's rect, from
 * [localRect] in the child's coordinates, in the responder's coordinates; null while the node
 * or the child is detached or no rect is given. (Compose also waits for the node's first
 * placement, a private flag.)
 */
@Suppress("FunctionName")
fun BringIntoViewResponderNode.TraverseKey.`bringIntoView$localRect`(
    node: BringIntoViewResponderNode, coordinates: LayoutCoordinates, localRect: () -> Rect?
): Rect? {
    if (!node.isAttached) return null
    val parent = node.requireLayoutCoordinates()
    val child = coordinates.takeIf { it.isAttached } ?: return null
    val rect = localRect() ?: return null
    return rect.translate(parent.localBoundingBoxOf(child, false).topLeft)
}
