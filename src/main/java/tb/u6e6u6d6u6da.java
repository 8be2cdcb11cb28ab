package tb;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** CollectionsKt under its obfuscated name: ۦۘ۬ listOf, ۦۖۧ collectionSizeOrDefault, ۦۘۛ throwIndexOverflow. */
public final class u6e6u6d6u6da {
    private u6e6u6d6u6da() {
    }

    public static <T> List<T> ۦۘ۬(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int ۦۖۧ(Iterable<?> items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    public static void ۦۘۛ() {
        CollectionsKt.throwIndexOverflow();
    }
}
