package node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object NodeLocals {
    /** The composition local's value where the modifier node is attached. */
    @JvmStatic
    fun get(node: CompositionLocalConsumerModifierNode, key: CompositionLocal<*>): Any? = node.currentValueOf(key)
}
