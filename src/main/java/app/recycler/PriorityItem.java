package app.recycler;

/** An entry that SortComparator 4 orders by its priority, ascending. */
public class PriorityItem {
    public int priority;
}
