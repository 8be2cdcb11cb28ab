package editor.layout;

import app.prefs.SpanSource;

import io.github.rosemoe.sora.lang.styling.Span;
import io.github.rosemoe.sora.widget.CodeEditor;

import java.util.List;

/** A layout of an editor's text: the editor, its text, and the style spans of a line. */
public class RegionLayout {
    public final CodeEditor editor;
    public final SpanSource spans;

    public RegionLayout(CodeEditor editor, SpanSource spans) {
        this.editor = editor;
        this.spans = spans;
    }

    public List<Span> getSpans(int line) {
        return editor.getSpansForLine(line);
    }
}
