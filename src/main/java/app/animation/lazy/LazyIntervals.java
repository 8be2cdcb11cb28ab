package app.animation.lazy;

import androidx.compose.foundation.lazy.layout.IntervalList;

/** A lazy layout's item intervals (foundation's IntervalList). */
public final class LazyIntervals {
    public final IntervalList real;

    public LazyIntervals(IntervalList real) {
        this.real = real;
    }

    /** The interval holding the item at index (IntervalList.get). */
    public ComposableSlotEntry itemAt(int index) {
        return new ComposableSlotEntry(real.get(index));
    }
}
