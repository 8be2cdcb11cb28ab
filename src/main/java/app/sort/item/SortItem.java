package app.sort.item;

import app.sort.SortKey;

/** An item being sorted: its key, and its index in the unsorted list for ties. */
public final class SortItem {
    public final SortKey key;
    public final int index;

    public SortItem(SortKey key, int index) {
        this.key = key;
        this.index = index;
    }
}
