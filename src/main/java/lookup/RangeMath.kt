package lookup

import range.IndexRange

/** Kotlin's until for index ranges. */
object RangeMath {
    @JvmStatic
    fun until(from: Int, to: Int): IndexRange = IndexRange(from until to)
}
