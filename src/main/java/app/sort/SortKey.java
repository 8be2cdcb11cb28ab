package app.sort;

import java.util.Comparator;

/** A sort key with its place in the order; ORDER compares keys by it. */
public final class SortKey {
    public static final Comparator<SortKey> ORDER = (left, right) -> Integer.compare(left.order, right.order);

    public final int order;

    public SortKey(int order) {
        this.order = order;
    }
}
