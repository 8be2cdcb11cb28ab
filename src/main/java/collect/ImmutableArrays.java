/*
 * Argument checks and capacity growth for building immutable lists; each check hands back its
 * input so it can sit inside an expression.
 */
package collect;

/**
 * Guava's argument checks for building immutable lists.
 */
public final class ImmutableArrays {
    private ImmutableArrays() {
    }

    public static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** Grows by half plus one, at least to minCapacity. */
    public static int expandCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        // Grows by half plus one: an old capacity of 10 gives 10 + 5 + 1 = 16.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            // If that is still too small, rounds minCapacity up to a power of two: 20 gives
            // highestOneBit(19) << 1 = 32.
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // A sum or shift past Integer.MAX_VALUE goes negative and is clamped.
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
