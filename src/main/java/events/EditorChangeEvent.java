package events;

import text.TextPosition;

/** The text changed at position; kind tells how, skipped that listeners should ignore it. */
public class EditorChangeEvent extends affinityRun {
    public final int kind;
    public final TextPosition position;
    public final boolean skipped;

    public EditorChangeEvent(int kind, TextPosition position, boolean skipped) {
        this.kind = kind;
        this.position = position;
        this.skipped = skipped;
    }

    public boolean isSkipped() {
        return skipped;
    }
}
