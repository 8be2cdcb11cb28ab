package app.spans;

import io.github.rosemoe.sora.text.bidi.Directions;

/** The bidi runs of one line (sora's Directions): one entry of ranges per run. */
public final class SpanRow {
    public final Directions directions;
    public final long[] ranges;

    public SpanRow(Directions directions) {
        this.directions = directions;
        this.ranges = new long[directions.getRunCount()];
        for (int i = 0; i < ranges.length; i++) {
            ranges[i] = ((long) directions.getRunStart(i) << 32) | directions.getRunEnd(i);
        }
    }

    public int startOf(int i) {
        return directions.getRunStart(i);
    }

    public int endOf(int i) {
        return directions.getRunEnd(i);
    }

    /** Whether the run goes right to left. */
    public boolean isReversed(int i) {
        return directions.isRunRtl(i);
    }
}
