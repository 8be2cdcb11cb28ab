package app.dialog;

/** A cache entry of SpanTracker (sora-editor's ContentBidi.DirectionsEntry): a line and its runs. */
public final class SpanCacheEntry {
    public Object value;
    public int start;

    public SpanCacheEntry(int kind, char unused) {
    }
}
