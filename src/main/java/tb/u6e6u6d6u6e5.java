package tb;

import kotlin.collections.CollectionsKt;

/** Collection helpers: ۦۙۙ is joinToString (the mask leaves prefix, postfix and limit at their defaults). */
public final class u6e6u6d6u6e5 {
    private u6e6u6d6u6e5() {
    }

    public static String ۦۙۙ(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", null);
    }
}
