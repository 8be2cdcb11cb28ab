package tb;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list first()/last() (NoSuchElementException on an empty list). */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }
}
