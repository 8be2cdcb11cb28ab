package app.util3;

/**
 * Marks a helper that callers may hand on as a callback.
 */
public interface Callback {
}
