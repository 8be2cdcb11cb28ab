package app.pool;

/**
 * Listener for the framework's service, set once the main screen starts.
 */
public final class ArrayPool {
    public final int kind;

    public ArrayPool(int kind) {
        this.kind = kind;
    }
}
