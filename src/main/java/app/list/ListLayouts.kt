/*
 * Builds Compose foundation's internal LazyListMeasureResult from loosely typed arguments that
 * Java code such as LazyListState can pass, and supplies NoopSpec as an empty measure result. The
 * file-level suppressions let it call the internal constructor and make unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.list

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope

/** A measure result with no size, no alignment lines and nothing to place. */
class NoopSpec : MeasureResult {
    override val width = 0
    override val height = 0
    override val alignmentLines = emptyMap<androidx.compose.ui.layout.AlignmentLine, Int>()
    /**
     * With nothing to place, a layout that uses this result positions no children.
     */
    override fun placeChildren() {}
}

internal object ListLayouts {
    /**
     * Casts the items to LazyListMeasuredItem, unpacks childConstraints into Constraints and
     * passes false as the reverse-layout flag. It maps orientation by position: 1 gives
     * entries[0], Vertical, 2 gives Horizontal, and 0 or 3 throws.
     */
    @JvmStatic
    fun measureResult(
        firstVisibleItem: Any?, firstVisibleItemScrollOffset: Int, canScrollForward: Boolean, consumedScroll: Float,
        measureResult: MeasureResult, scrollBackAmount: Float, remeasureNeeded: Boolean, scope: CoroutineScope,
        density: androidx.compose.ui.unit.Density, childConstraints: Long, visibleItems: List<*>,
        viewportStartOffset: Int, viewportEndOffset: Int, totalItemsCount: Int, orientation: Int,
        afterContentPadding: Int, mainAxisItemSpacing: Int
    ): LazyListLayoutInfo = LazyListMeasureResult(
        firstVisibleItem as LazyListMeasuredItem?, firstVisibleItemScrollOffset, canScrollForward, consumedScroll,
        measureResult, scrollBackAmount, remeasureNeeded, scope, density, Constraints(childConstraints),
        visibleItems as List<LazyListMeasuredItem>, viewportStartOffset, viewportEndOffset, totalItemsCount, false,
        Orientation.entries[orientation - 1], afterContentPadding, mainAxisItemSpacing
    )
}
