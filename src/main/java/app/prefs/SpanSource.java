package app.prefs;

import app.spans.SpanRow;

import io.github.rosemoe.sora.text.Content;

/**
 * An editor's text (sora's Content), read by line: its bidi runs, its line, a read action over
 * lines; listeners to its edits.
 */
public class SpanSource extends Content {
    public SpanSource(CharSequence text) {
        super(text);
    }

    public SpanRow getRow(int line) {
        return new SpanRow(getLineDirections(line));
    }

    public LineInfo getLineInfo(int line) {
        return new LineInfo(getLine(line));
    }

    public void collect(int startLine, int endLine, ContentLineConsumer2 consumer) {
        runReadActionsOnLines(startLine, endLine, consumer);
    }

    public void addListener(SpanListener listener) {
        addContentListener(listener);
    }
}
