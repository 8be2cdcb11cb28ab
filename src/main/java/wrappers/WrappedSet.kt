package wrappers

/** Compose's Set view of a ScatterSet: [table] holds the elements and the slot metadata. */
interface WrappedSet {
    val table: Table

    interface Table {
        val elements: Array<Any?>
        val metadata: LongArray
    }
}
