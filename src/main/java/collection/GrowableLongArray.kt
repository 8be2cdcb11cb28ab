package collection

/** androidx.collection's MutableLongList as its inlined code sees it: the backing array and the size in use. */
class GrowableLongArray(initialCapacity: Int) {
    @JvmField var content = LongArray(initialCapacity)
    @JvmField var size = 0
}
