package app.sort;

/** An entry that SortComparator 3 orders by its order, ascending. */
public class SortItem {
    public int order;
}
