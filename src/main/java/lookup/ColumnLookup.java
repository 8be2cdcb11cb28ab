package lookup;

/** Kotlin's coerceIn: value kept within from..to. */
public final class ColumnLookup {
    private ColumnLookup() {
    }

    public static int find(int value, int from, int to) {
        return kotlin.ranges.RangesKt.coerceIn(value, from, to);
    }
}
