package paint;

import io.github.rosemoe.sora.graphics.GraphicTextRow;
import io.github.rosemoe.sora.graphics.Paint;
import io.github.rosemoe.sora.lang.styling.Span;
import io.github.rosemoe.sora.text.Content;
import io.github.rosemoe.sora.widget.rendering.RenderContext;

import java.util.List;

/**
 * sora's GraphicTextRow: measures part of one line as the editor draws it. lineExtra holds the
 * line's soft breaks, if it is wrapped.
 */
public final class LineMeasurer {
    public final GraphicTextRow row;
    public List<Integer> lineExtra;
    private List<Integer> applied;

    private LineMeasurer(GraphicTextRow row) {
        this.row = row;
    }

    public static LineMeasurer obtain(boolean basicDisplayMode) {
        return new LineMeasurer(GraphicTextRow.obtain(basicDisplayMode));
    }

    public void prepare(Content text, int line, int start, int end, List<Span> spans, Paint paint, RenderContext context) {
        row.set(text, line, start, end, spans, paint, context);
    }

    public float measure(int start, int end) {
        applySoftBreaks();
        return row.measureText(start, end);
    }

    /** The column reached advance pixels after start, in the upper 32 bits. */
    public long offsetAt(int start, float advance) {
        applySoftBreaks();
        return row.findOffsetByAdvance(start, advance);
    }

    public void release() {
        row.recycle();
    }

    private void applySoftBreaks() {
        if (lineExtra != applied) {
            row.setSoftBreaks(lineExtra);
            applied = lineExtra;
        }
    }
}
