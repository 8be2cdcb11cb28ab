/*
 * Computes the list index just past either end of the visible window, and holds plain list bounds:
 * an index range, a scale, the intervals and a direction flag.
 */
package app.list;

import app.animation.lazy.LazyIntervals;
import tb.ListUtils;

import java.util.List;

public final class BoundsHelper {

    /**
     * Forward gives the last visible item's index plus one; otherwise it gives the first visible
     * item's index minus one, so a first item at 0 gives -1. The list must hold at least one
     * visible item.
     */
    public static int nextIndex(LazyListState listState, boolean forward) {
        if (forward) {
            return ((VisibleItem) ListUtils.last((List) listState.visibleItems)).index + 1;
        }
        return ((VisibleItem) ListUtils.first((List) listState.visibleItems)).index - 1;
    }

    public int firstIndex;
    public float scale;
    public LazyIntervals intervals;
    public int lastIndex;
    public boolean reversed;

}
