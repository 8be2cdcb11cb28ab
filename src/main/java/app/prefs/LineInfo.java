package app.prefs;

import io.github.rosemoe.sora.text.ContentLine;

/** One line of the text; lineStart is where its text ends, the end of its range from column 0. */
public final class LineInfo {
    public final ContentLine line;
    public final int lineStart;
    /** The same as lineStart: the line's length. */
    public final int end;

    public LineInfo(ContentLine line) {
        this.line = line;
        this.lineStart = line.length();
        this.end = lineStart;
    }
}
