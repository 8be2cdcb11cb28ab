package snapshot

/** A state object that tells whether it was read by the given kind of reader (composition 1, snapshotFlow 4). */
interface Trackable {
    fun isActive(readerKind: Int): Boolean
}
