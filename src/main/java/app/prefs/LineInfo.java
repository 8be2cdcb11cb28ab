package app.prefs;

import io.github.rosemoe.sora.text.ContentLine;

/** One line of the text; end is where its text ends, the end of its range from column 0. */
public final class LineInfo {
    public final ContentLine line;
    /** The line's length. */
    public final int end;

    public LineInfo(ContentLine line) {
        this.line = line;
        this.end = line.length();
    }
}
