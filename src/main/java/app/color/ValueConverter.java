package app.color;

/**
 * A colour component transfer function.
 */
public interface ValueConverter {
    double convert(double value);
}
