package arrays

/** Kotlin's LongArray.copyInto. */
object ArrayCopies {
    fun copyInto(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int): LongArray =
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
}
