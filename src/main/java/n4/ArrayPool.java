package n4;

/**
 * The monitor a cache synchronizes on.
 */
public final class ArrayPool {
}
