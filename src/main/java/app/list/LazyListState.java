package app.list;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;

import java.util.ArrayList;
import java.util.List;

/** A lazy list's layout (foundation's LazyListLayoutInfo, as its measure result): visibleItems. */
public final class LazyListState {
    public final LazyListLayoutInfo real;
    public final List visibleItems = new ArrayList();

    public LazyListState(LazyListLayoutInfo real) {
        this.real = real;
        for (LazyListItemInfo item : real.getVisibleItemsInfo()) {
            visibleItems.add(new VisibleItem(item));
        }
    }

    /**
     * Foundation's LazyListMeasureResult(firstVisibleItem, scroll offset, canScrollForward,
     * consumedScroll, measureResult, scrollBackAmount, remeasureNeeded, coroutineScope, density,
     * child constraints, visible items, viewport start and end, item count, orientation (1
     * vertical, 2 horizontal), after-content padding, item spacing), laid out forwards.
     */
    public LazyListState(Object firstVisibleItem, int firstVisibleItemScrollOffset, boolean canScrollForward,
            float consumedScroll, NoopSpec measureResult, float scrollBackAmount, boolean remeasureNeeded,
            wc.ChannelScope scope, z2.Density density, long childConstraints, List visibleItems,
            int viewportStartOffset, int viewportEndOffset, int totalItemsCount, int orientation,
            int afterContentPadding, int mainAxisItemSpacing) {
        this(ListLayouts.measureResult(firstVisibleItem, firstVisibleItemScrollOffset, canScrollForward, consumedScroll,
                measureResult, scrollBackAmount, remeasureNeeded, scope, density, childConstraints, visibleItems,
                viewportStartOffset, viewportEndOffset, totalItemsCount, orientation, afterContentPadding,
                mainAxisItemSpacing));
    }
}
