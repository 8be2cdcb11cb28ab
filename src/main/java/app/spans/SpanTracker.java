/*
 * Caches span ranges per index in a fixed 64-slot array and keeps the cached indexes in step with
 * edits reported through SpanListener. getSpans looks an index up under the object lock, loads a
 * miss through ObservableUtils.load outside the lock, then stores it at slot 0. onSpanInsert and
 * onSpanDelete shift or drop entries so that each one keeps matching the same position after the
 * text moves.
 */
package app.spans;

import app.prefs.SpanListener;
import app.prefs.SpanSource;

import app.dialog.SpanCacheEntry;

import io.github.rosemoe.sora.util.IntPair;

import app.tls.ObservableUtils;

public final class SpanTracker implements SpanListener {

    public boolean enabled;
    // most recently used entries first
    public final SpanCacheEntry[] cache = new SpanCacheEntry[64];
    public final SpanSource source;

    public SpanTracker(SpanSource spanSource) {
        source = spanSource;
        spanSource.addListener(this);
    }

    public final SpanRanges getSpans(int index) {
        // When disabled, nothing is cached. The result is a single packed (0, 0) pair, with the
        // line info's end as the count.
        if (!enabled) {
            long[] packed = {IntPair.pack(0, 0)};
            int count = source.getLineInfo(index).end;
            return new SpanRanges(packed, count);
        }
        synchronized (this) {
            for (int i = 0; i < cache.length; i++) {
                SpanCacheEntry builder = cache[i];
                if (builder != null && builder.start == index) {
                    return (SpanRanges) builder.value;
                }
            }
        }
        SpanRanges ranges = ObservableUtils.load(source.getLineInfo(index));
        synchronized (this) {
            SpanCacheEntry[] baseDialogBuilderArr = cache;
            // Shifting every slot right by one drops the entry in the last slot and frees slot 0
            // for the new one. A cache hit does not move its entry.
            System.arraycopy(baseDialogBuilderArr, 0, baseDialogBuilderArr, 1, baseDialogBuilderArr.length - 1);
            SpanCacheEntry[] entries = cache;
            SpanCacheEntry entry = new SpanCacheEntry(1, '\0');
            entry.value = ranges;
            entry.start = index;
            entries[0] = entry;
        }
        return ranges;
    }

    @Override
    public final synchronized void onSpanDelete(SpanSource spanSource, int spanStart, int start, int spanEnd, int end, StringBuilder builder) {
        // Example with spanStart 3 and spanEnd 5: an entry at 7 moves to 5, entries at 3, 4 and 5
        // are removed, and an entry at 2 stays as it is.
        int size = spanEnd - spanStart;
        for (int i = 0; i < cache.length; i++) {
            SpanCacheEntry builder2 = cache[i];
            if (builder2 != null) {
                int position = builder2.start;
                if (position >= spanStart) {
                    if (position > spanEnd) {
                        builder2.start = position - size;
                    } else {
                        cache[i] = null;
                    }
                }
            }
        }
    }

    @Override
    public final synchronized void onSpanInsert(SpanSource spanSource, int spanStart, int start, int spanEnd, int end, CharSequence sequence) {
        // Example with spanStart 3 and spanEnd 5: an entry at 4 moves to 6, an entry at exactly 3
        // is removed, and an entry at 2 stays as it is.
        int size = spanEnd - spanStart;
        for (int i = 0; i < cache.length; i++) {
            SpanCacheEntry builder = cache[i];
            if (builder != null) {
                int position = builder.start;
                if (position > spanStart) {
                    builder.start = position + size;
                } else if (position == spanStart) {
                    cache[i] = null;
                }
            }
        }
    }

    @Override
    public final void onAttached(SpanSource spanSource) {

    }
}
