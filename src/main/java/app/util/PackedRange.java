package app.util;

import io.github.rosemoe.sora.util.IntPair;

/** Two ints in one long, the first in the high half (sora-editor's IntPair). */
public final class PackedRange {
    private PackedRange() {
    }

    public static long pack(int first, int second) {
        return IntPair.pack(first, second);
    }
}
