package c0;

import androidx.compose.foundation.layout.ColumnKt;

/** Column's measure policy: align is columnMeasurePolicy(arrangement, alignment). */
public final class ColumnModifiers {
    private ColumnModifiers() {
    }

    public static ColumnMeasurePolicy align(SpacingFactory arrangement, g1.Factory alignment, s0.Composer composer,
            int changed) {
        return new ColumnMeasurePolicy(ColumnKt.columnMeasurePolicy(arrangement.real, alignment.real, composer.real,
                changed));
    }
}
