package app.animation.lazy;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.layout.IntervalList;

import gesture.ComposableLambdaHolder;

/** One interval of a lazy list (IntervalList.Interval): its first index and its item content. */
public final class ComposableSlotEntry {
    public final int startIndex;
    public final Slot slot;

    public ComposableSlotEntry(IntervalList.Interval interval) {
        this.startIndex = interval.getStartIndex();
        this.slot = new Slot(new ComposableLambdaHolder(((LazyListInterval) interval.getValue()).getItem()));
    }

    /** The interval's content (LazyListInterval): lambda composes one item. */
    public static final class Slot {
        public final Object lambda;

        Slot(Object lambda) {
            this.lambda = lambda;
        }
    }
}
