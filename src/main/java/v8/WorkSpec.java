package v8;

/**
 * A key with its payload: a query's SQL and arguments, or a pool's factory and queue.
 */
public class WorkSpec {
    public final Object key;
    public final Object payload;

    public WorkSpec(Object key, Object payload) {
        this.key = key;
        this.payload = payload;
    }
}
