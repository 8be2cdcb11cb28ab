package app.animation.lazy

import androidx.compose.runtime.MutableState
import range.IndexRange

/**
 * The items kept near the first visible one (foundation's LazyLayoutNearestRangeState): the last
 * first-visible index and the range state it gave.
 */
class RangeTracker(@JvmField var lastIndex: Int, @JvmField val rangeState: MutableState<IndexRange>)
