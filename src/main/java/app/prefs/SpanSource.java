package app.prefs;

import io.github.rosemoe.sora.text.Content;
import io.github.rosemoe.sora.text.ContentLine;

/** The editor's text (sora-editor's Content) as SpanTracker reads it. */
public class SpanSource extends Content {
    /** One line: its text and its length. */
    public static final class Line {
        public final ContentLine text;
        public final int end;

        Line(ContentLine text) {
            this.text = text;
            this.end = text.length();
        }
    }

    public SpanSource(CharSequence text) {
        super(text);
    }

    public void addListener(SpanListener listener) {
        addContentListener(listener);
    }

    public Line getSpanInfo(int line) {
        return new Line(getLine(line));
    }
}
