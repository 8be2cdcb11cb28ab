package interop

import layout.TreeNode

/** A SubcomposeLayout's owner of slot states, which forces them all to compose again. */
interface HolderOwner {
    fun getHolderRegistry(): Registry

    /** The root node, its slot states in a scatter map, and the modification count last seen. */
    interface Registry {
        val root: TreeNode
        val lastModificationCount: Int
        val holders: Slots
    }

    /** A scatter map's values and slot metadata. */
    interface Slots {
        val values: Array<Any?>
        val metadata: LongArray
    }
}
