package ab;

/**
 * Makes a block in the given state holding the given value.
 */
public interface BlockFactory {
    Object invoke(int state, long value);
}
