package app.stats;

/** A record kind (RecordKind name) with the number of its records. */
public final class TypeCount {
    public final String type;
    public final int count;

    public TypeCount(String type, int count) {
        this.type = type;
        this.count = count;
    }
}
