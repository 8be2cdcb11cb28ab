package c0;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement: START. */
public final class Arrangements {
    public static final HorizontalArrangement START = new HorizontalArrangement(Arrangement.INSTANCE.getStart());

    private Arrangements() {
    }
}
