package c0;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement: START, END. */
public final class Arrangements {
    public static final HorizontalArrangement START = new HorizontalArrangement(Arrangement.INSTANCE.getStart());
    public static final HorizontalArrangement END = new HorizontalArrangement(Arrangement.INSTANCE.getEnd());

    private Arrangements() {
    }
}
