package app.rank;

/** An entry that SortComparator 12 orders by its value. */
public class Rank {
    public Comparable<?> value;
}
