package tb;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers as the Java code calls them. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The first index of the value in the array, or -1. */
    public static int indexOf(int[] array, int value) {
        return ArraysKt.indexOf(array, value);
    }
}
