package app.base;

/**
 * Whatever owns a helper.
 */
public interface Owner {
}
