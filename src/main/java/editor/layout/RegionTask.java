/*
 * Builds regions for a range of lines as a layout task: the constructor saves the editor's current
 * text paint state, and compute walks spans from startLine to endLine, returning the collected
 * items tagged with the task id.
 */
package editor.layout;

import app.prefs.SpanSource;

import oat.Options;

import java.util.ArrayList;

import paint.BackupStateSwitchMap;

public final class RegionTask extends LayoutTask
{
    public final int startLine;
    public final int endLine;
    public final int id;
    public final LineRegions lineRegions;
    public final BackupStateSwitchMap paintBackup;

    public RegionTask(final LineRegions layout,
                      final Options opts,
                      final int id,
                      final int line,
                      final int last) {
        super(layout, opts);
        lineRegions = layout;
        startLine = line;
        this.id = id;
        endLine = last;
        // The snapshot takes the editor's function-character rendering flag and its current text
        // paint, saved before compute runs.
        paintBackup = new BackupStateSwitchMap(layout.editor.isRenderFunctionCharacters());
        paintBackup.set(layout.editor.getTextPaint());
        paintBackup.save();
    }


    @Override
    public final Object compute() {
        final ArrayList rows;
        final ArrayList items;
        final RegionResult work;
        RegionLayout layout;
        SpanSource spans;

        layout = lineRegions;
        layout.editor.setLayoutBusy(true);

        items = new ArrayList<>();
        rows = new ArrayList<>();
        spans = layout.spans;

        // The collector fills both rows and items, but only items and the id reach the result.
        spans.collect(startLine, endLine, new RegionCollector(this, rows, items));

        work = new RegionResult();
        work.id = id;
        work.items = items;

        return work;
    }
}
