package tracking

/** A node's change tracker; record.modificationCount grows with each change. */
interface ChangeTracker {
    val record: Record

    interface Record {
        val modificationCount: Int
    }
}
