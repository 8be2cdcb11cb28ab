package editor.layout;

import app.prefs.LineInfo;
import app.prefs.SpanSource;
import app.spans.SpanRow;

import io.github.rosemoe.sora.widget.CodeEditor;

import lookup.ColumnLookup;

import paint.LineMeasurer;

public final class TextRegions
{
    /**
     * Sums the widths of the line's regions up to column pos. Every column is passed through
     * ColumnLookup.find with from and to, so all comparisons use one scale.
     */
    public static float measureWidth(final CodeEditor editor,
                                     final RegionLayout layout,
                                     final SpanSource spans,
                                     final int line,
                                     final int from,
                                     final int to,
                                     final int pos) {
        final LineMeasurer measurer;
        final SpanRow row;
        final LineInfo info;
        final int toIndex;
        final int length;
        float remaining;
        int start;
        int end;

        row = spans.getRow(line);
        info = spans.getLineInfo(line);
        measurer = LineMeasurer.obtain(editor.isBasicDisplayMode());
        measurer.prepare(spans,
                line,
                0,
                info.end,
                layout.getSpans(line),
                editor.getTextPaint(),
                editor.getRenderContext()
        );

        // Line layouts provide an extra width per line
        if (layout instanceof LineRegions) {
            measurer.lineExtra = ((LineRegions) layout).getLineExtra(line);
        }

        remaining = 0.0f;
        length = row.ranges.length;
        // Mapped once so that every region is compared against the same column.
        toIndex = ColumnLookup.find(pos, from, to);

        for (int i = 0; i < length; i += 1) {
            start = ColumnLookup.find(row.startOf(i), from, to);
            end = ColumnLookup.find(row.endOf(i), from, to);

            // Stop at the first region that starts after the column
            if (start > toIndex) {
                break;
            }

            // Stop at a region whose start lies past its end
            if (start > end) {
                break;
            }

            // Regions ending before the column count whole. The region holding the column counts
            // only part of itself: from the column to end when reversed, otherwise from start to
            // the column.
            if (end < toIndex) {
                /* Region that lies entirely before the column */
                remaining += measurer.measure(start, end);
            } else {
                /* Region that contains the column */
                remaining += row.isReversed(i)
                        ? measurer.measure(toIndex, end)
                        : measurer.measure(start, toIndex);
            }
        }

        // Release LineMeasurer
        measurer.release();

        return remaining;
    }


    /**
     * Inverse of measureWidth: finds the column at which the accumulated width reaches pos. For
     * example, with widths 10 and 20 and pos 25, the first region brings remaining to 10. The
     * second reaches 30, so the offset is looked up 15 into it, or 5 from its far end when
     * reversed.
     */
    public static int columnAt(final CodeEditor editor,
                               final RegionLayout layout,
                               final SpanSource spans,
                               final int line,
                               final int from,
                               final int to,
                               final float pos) {
        final LineMeasurer measurer;
        final SpanRow row;
        final long[] ranges;
        final LineInfo info;
        final int length;
        float remaining;
        int start;
        int end;

        row = spans.getRow(line);
        ranges = row.ranges;
        info = spans.getLineInfo(line);

        measurer = LineMeasurer.obtain(editor.isBasicDisplayMode());
        measurer.prepare(spans,
                line,
                0,
                info.end,
                layout.getSpans(line),
                editor.getTextPaint(),
                editor.getRenderContext()
        );

        // Line layouts provide an extra width per line
        if (layout instanceof LineRegions) {
            measurer.lineExtra = ((LineRegions) layout).getLineExtra(line);
        }

        remaining = 0.0f;
        length = ranges.length;

        for (int i = 0; i < length; i += 1) {
            start = ColumnLookup.find(row.startOf(i), from, to);
            end = ColumnLookup.find(row.endOf(i), from, to);

            // Skip regions that end at the start of the range
            if (end == from) {
                continue;
            }

            // A region starting at the end of the range: answer with
            // the edge of the previous region
            if (start == to) {
                final int j = i > 0 ? i - 1 : 0;
                measurer.release();
                return row.isReversed(j)
                        ? ColumnLookup.find(row.startOf(j), from, to)
                        : ColumnLookup.find(row.endOf(j), from, to);
            }

            final float tmp = measurer.measure(start, end) + remaining;
            if (tmp >= pos) {
                // The position lies inside this region, look for the
                // exact offset
                final int ret;
                // offsetAt returns a packed long, and the column is in its upper 32 bits.
                ret = (int) (row.isReversed(i)
                        ? measurer.offsetAt(start, tmp - pos) >> 32
                        : measurer.offsetAt(start, pos - remaining) >> 32
                );

                // Don't forget to release the LineMeasurer
                measurer.release();

                return ret;
            }

            // Holds the total width of all regions passed so far.
            remaining = tmp;
        }

        // Release measurer
        measurer.release();

        // Returns the edge of the last range
        final int j = ranges.length - 1;
        return row.isReversed(j)
                ? ColumnLookup.find(row.startOf(j), from, to)
                : ColumnLookup.find(row.endOf(j), from, to);
    }
}
