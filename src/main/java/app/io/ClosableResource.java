package app.io;

/**
 * A resource the close helpers release by its runtime type.
 */
public interface ClosableResource extends AutoCloseable {
}
