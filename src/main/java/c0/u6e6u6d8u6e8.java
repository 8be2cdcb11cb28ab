package c0;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** Row's measure policy: ۦۖ۫ is rowMeasurePolicy. */
public final class u6e6u6d8u6e8 {
    private u6e6u6d8u6e8() {
    }

    public static u6e6u6d8u6e6 ۦۖ۫(u6e5u6e1u6ecu6e5 arrangement, Alignment.Vertical alignment,
            s0.u6e6u6d6u6dc composer, int changed) {
        return new u6e6u6d8u6e6(RowKt.rowMeasurePolicy(arrangement.real, alignment, composer.real, changed));
    }
}
