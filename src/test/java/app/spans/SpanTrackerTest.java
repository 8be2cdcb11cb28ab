package app.spans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.prefs.SpanSource;
import io.github.rosemoe.sora.text.bidi.ContentBidi;
import io.github.rosemoe.sora.text.bidi.Directions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpanTrackerTest {
    @Test
    public void cachesTheLineRunsAndFollowsEdits() {
        SpanSource text = new SpanSource("abc\nab \u05d0\u05d1 cd\n");
        SpanTracker tracker = new SpanTracker(text);
        tracker.enabled = true;
        SpanRanges runs = tracker.getSpans(1);
        ContentBidi bidi = new ContentBidi(text);
        bidi.setEnabled(true);
        Directions expected = bidi.getLineDirections(1);
        assertEquals(expected.getRunCount(), runs.getRunCount());
        // Each run must start at the same offset and have the same direction as the matching
        // ContentBidi run.
        for (int i = 0; i < runs.getRunCount(); i++) {
            assertEquals(expected.getRunStart(i), runs.getRunStart(i));
            assertEquals(expected.isRunRtl(i), runs.isRunRtl(i));
        }
        // A second lookup of an unchanged line returns the same object rather than a new one.
        assertSame(runs, tracker.getSpans(1));
        // A new first line moves the cached line down; an edit on the line itself drops it.
        text.insert(0, 0, "x\n");
        assertSame(runs, tracker.getSpans(2));
        text.insert(2, 0, "y");
        assertNotSame(runs, tracker.getSpans(2));
    }
}
