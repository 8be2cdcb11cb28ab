package app.list;

import androidx.compose.foundation.lazy.LazyListItemInfo;

/** A lazy list's visible item (foundation's LazyListItemInfo): its index. */
public final class VisibleItem {
    public final LazyListItemInfo real;
    public final int index;

    public VisibleItem(LazyListItemInfo real) {
        this.real = real;
        this.index = real.getIndex();
    }
}
