package range

/** A range of item indexes. */
data class IndexRange(@JvmField val real: IntRange)
