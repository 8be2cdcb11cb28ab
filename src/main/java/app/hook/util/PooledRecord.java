package app.hook.util;

import java.util.Arrays;
import java.util.TreeMap;

/**
 * A pooled query: its SQL and the arguments bound to it (1-based), kept for reuse by capacity.
 */
public final class PooledRecord {
    public static final TreeMap<Integer, PooledRecord> pool = new TreeMap<>();

    public final Object[] bindings;
    public String sql;
    public int argCount;

    public PooledRecord(int capacity) {
        bindings = new Object[capacity + 1];
    }

    public void bind(int index, Object value) {
        bindings[index] = value;
    }

    public void clearBindings() {
        Arrays.fill(bindings, null);
    }
}
