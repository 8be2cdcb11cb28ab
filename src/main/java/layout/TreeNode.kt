package layout

/**
 * A layout node (Compose UI's LayoutNode) as its remeasure requests use it: its change tracker,
 * lookahead anchor, and the measure and lookahead passes of its layout delegate.
 */
interface TreeNode {
    val pendingAnchor: Any?
    val stateDelegate: StateDelegate

    fun changeTracker(): Any?

    fun isDeactivated(): Boolean

    fun requestRemeasure(forceRequest: Boolean)

    fun requestLookaheadRemeasure(forceRequest: Boolean)

    interface StateDelegate {
        val hasPendingWork: Boolean
        val primaryPass: Pass
        val secondaryPass: Pass?
    }

    interface Pass {
        var invalidated: Boolean
    }

    companion object {
        /** requestRemeasure with Kotlin's default-argument mask. */
        fun requestRemeasure(node: TreeNode, forceRequest: Boolean, mask: Int) = node.requestRemeasure(forceRequest)

        fun requestAnchoredRemeasure(node: TreeNode, forceRequest: Boolean, mask: Int) =
            node.requestLookaheadRemeasure(forceRequest)
    }
}
