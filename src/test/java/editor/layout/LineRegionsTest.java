package editor.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.prefs.SpanSource;

import io.github.rosemoe.sora.widget.CodeEditor;

import java.util.List;
import java.util.NoSuchElementException;

import oat.Options;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineRegionsTest {
    @Test
    public void taskLaysOutTheLinesAndTheIteratorMarksWhereLinesStart() {
        CodeEditor editor = new CodeEditor(RuntimeEnvironment.getApplication());
        editor.setText("ab\ncdef\n");
        LineRegions layout = new LineRegions(editor, new SpanSource("ab\ncdef\n"), 10000);
        Options monitor = new Options();
        new RegionTask(layout, monitor, 7, 0, 2).run();
        RegionResult result = (RegionResult) monitor.results.get(0);
        assertEquals(7, result.id);
        assertEquals("[RowRegion{startColumn=0, endColumn=2, line=0}, RowRegion{startColumn=0, endColumn=4, line=1}, "
                + "RowRegion{startColumn=0, endColumn=0, line=2}]", result.items.toString());

        // A wrapped second line: its second row does not start a line, and is its soft break.
        layout.rows.add(new RowRegion(0, 0, 2));
        // RowRegion arguments here are line first, then start column, as the line and startColumn
        // assertions below confirm.
        layout.rows.add(new RowRegion(1, 0, 2));
        layout.rows.add(new RowRegion(1, 2, 4));
        assertEquals(List.of(2), layout.getLineExtra(1));
        RegionIterator rows = new RegionIterator(layout, 1);
        RegionItem row = rows.next();
        assertTrue(row.newLine);
        row = rows.next();
        assertEquals(1, row.line);
        assertEquals(2, row.startColumn);
        assertFalse(row.newLine);
        assertFalse(rows.hasNext());
        assertThrows(NoSuchElementException.class, rows::next);
        rows.reset();
        assertEquals(0, rows.next().startColumn);
    }
}
