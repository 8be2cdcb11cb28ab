/*
 * Checks that BringIntoViewLocalRect maps a rect given in a child's coordinates into the
 * coordinates of an enclosing BringIntoViewResponderNode. The file suppresses visibility errors so
 * it can reach that node class. The Responder element creates the node and saves it in node, and
 * the child's LayoutCoordinates come from onGloballyPositioned once compose has laid the tree out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.relocation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.compose

@RunWith(RobolectricTestRunner::class)
class RelocationTest {
    private var node: BringIntoViewResponderNode? = null

    private inner class Responder : ModifierNodeElement<BringIntoViewResponderNode>() {
        /**
         * The responder passes rects through unchanged and does nothing when asked to bring a
         * child into view, so only the coordinate mapping shapes the result.
         */
        override fun create() = BringIntoViewResponderNode(object : BringIntoViewResponder {
            override fun calculateRectForParent(localRect: Rect) = localRect
            override suspend fun bringChildIntoView(localRect: () -> Rect?) {}
        }).also { node = it }
        override fun update(node: BringIntoViewResponderNode) {}
        /**
         * Every Responder is equal to every other and shares one hash, so a recomposition that
         * builds a new instance keeps the existing node, and update has nothing to change.
         */
        override fun hashCode() = 0
        override fun equals(other: Any?) = other is Responder
    }

    @Test
    fun localRectIsTheChildRectInTheResponder() {
        var child: LayoutCoordinates? = null
        compose {
            Box(Modifier.size(50.dp).then(Responder())) {
                Box(Modifier.offset { IntOffset(7, 9) }.size(10.dp).onGloballyPositioned { child = it })
            }
        }
        // The child sits at pixel offset (7, 9) inside the responder's box, so Rect(1, 2, 3, 4)
        // moves to (1+7, 2+9, 3+7, 4+9) = (8, 11, 10, 13).
        val rect = BringIntoViewLocalRect(node!!, child!!) { Rect(1f, 2f, 3f, 4f) }.invoke()
        assertEquals(Rect(8f, 11f, 10f, 13f), rect)
    }
}
