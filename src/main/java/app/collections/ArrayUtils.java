package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOfNotNull: the array's elements without its nulls. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> asList(T[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }
}
