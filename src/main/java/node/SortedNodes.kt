package node

import java.util.TreeSet

/** A Compose layout node as DepthSortedSet sees it. */
interface UiNode {
    val depth: Int

    fun isAttached(): Boolean
}

/** Compose's DepthComparator: shallower nodes first, then by identity. */
class NodeDepthComparator : Comparator<UiNode> {
    override fun compare(a: UiNode, b: UiNode): Int {
        val byDepth = a.depth.compareTo(b.depth)
        return if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }

    companion object {
        @JvmField val INSTANCE = NodeDepthComparator()
    }
}

/** Compose's DepthSortedSet. */
class SortedNodeSet(comparator: Comparator<UiNode>) : TreeSet<UiNode>(comparator)
