package editor.layout;

import io.github.rosemoe.sora.text.Content;
import io.github.rosemoe.sora.text.ContentLine;

import java.util.List;

import paint.LineMeasurer;

/**
 * Breaks each line it is given into rows no wider than the layout: rows gets the break columns of
 * the line, items one region per row.
 */
public final class RegionCollector implements Content.ContentLineConsumer2 {
    public final RegionTask task;
    public final List<Integer> rows;
    public final List<RowRegion> items;

    public RegionCollector(RegionTask task, List<Integer> rows, List<RowRegion> items) {
        this.task = task;
        this.rows = rows;
        this.items = items;
    }

    @Override
    public void accept(int index, ContentLine line, Content.ContentLineConsumer2.AbortFlag abortFlag) {
        LineRegions layout = task.lineRegions;
        LineMeasurer measurer = LineMeasurer.obtain(layout.editor.isBasicDisplayMode());
        measurer.prepare(layout.spans, index, 0, line.length(), layout.getSpans(index), task.paintBackup, layout.editor.getRenderContext());
        int start = 0;
        while (start < line.length()) {
            // A row takes at least one character, then as many more as fit in the width.
            int next = start + 1;
            while (next < line.length() && measurer.measure(start, next + 1) <= layout.width) {
                next++;
            }
            if (next < line.length()) {
                rows.add(next);
            }
            start = next;
        }
        measurer.release();
        int from = 0;
        for (int end : rows) {
            items.add(new RowRegion(index, from, end));
            from = end;
        }
        items.add(new RowRegion(index, from, line.length()));
        rows.clear();
    }
}
