package c0;

import androidx.compose.foundation.layout.RowKt;

/** rowPolicy is rowMeasurePolicy. */
public final class RowLayout {
    private RowLayout() {
    }

    public static RowPolicy rowPolicy(HorizontalArrangement arrangement, g1.VerticalAlignment alignment,
            s0.Composer composer, int changed) {
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement.real, alignment.real, composer.real, changed));
    }
}
