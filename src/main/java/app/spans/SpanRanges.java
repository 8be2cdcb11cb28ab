package app.spans;

import io.github.rosemoe.sora.text.bidi.Directions;

/** The bidi runs of a line: each run's start and direction packed, and the line length. */
public class SpanRanges extends Directions {
    public SpanRanges(long[] runs, int length) {
        super(runs, length);
    }
}
