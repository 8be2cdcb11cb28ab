package app.dialog;

/** A cache entry of SpanTracker (sora-editor's ContentBidi.DirectionsEntry): a line and its runs. */
public final class BaseDialogBuilder {
    public Object value;
    public int start;

    public BaseDialogBuilder(int kind, char unused) {
    }
}
