package editor.layout;

import app.prefs.SpanSource;

import io.github.rosemoe.sora.widget.CodeEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * A word-wrapped layout: the text broken into rows no wider than width, kept in order of line
 * and column.
 */
public final class LineRegions extends RegionLayout {
    public final int width;
    public final List<RowRegion> rows = new ArrayList<>();

    public LineRegions(CodeEditor editor, SpanSource spans, int width) {
        super(editor, spans);
        this.width = width;
    }

    /** The columns where the line's later rows start: its soft breaks. */
    public List<Integer> getLineExtra(int line) {
        List<Integer> breaks = new ArrayList<>();
        for (RowRegion row : rows) {
            if (row.line == line && row.startColumn != 0) {
                breaks.add(row.startColumn);
            }
        }
        return breaks;
    }
}
