package app.rank;

/** An entry that SortComparator 13 orders by its value. */
public class Weight {
    public Comparable<?> value;
}
