/*
 * Wraps a responder node, layout coordinates and a rectangle supplier as a zero-argument function
 * reference whose invocation delegates to the node's static `bringIntoView$localRect` helper,
 * returning the rectangle or null. The file-level suppressions let the code reach that member,
 * which is otherwise not visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.relocation

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import functions.Supplier
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to the local `localRect` function of `BringIntoViewResponderNode.bringIntoView`.
 */
class BringIntoViewLocalRect(
    @JvmField val responder: BringIntoViewResponderNode,
    @JvmField val coordinates: LayoutCoordinates,
    @JvmField val localRect: () -> Rect?
) : FunctionReferenceImpl(
    0,
    BringIntoViewResponderNode::class.java,
    "localRect",
    "bringIntoView\$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;",
    0
), Supplier {
    /**
     * Each call passes the three captured constructor values straight through and caches nothing,
     * so repeated calls can return different rectangles.
     */
    override fun invoke(): Rect? =
        BringIntoViewResponderNode.`bringIntoView$localRect`(responder, coordinates, localRect)
}
