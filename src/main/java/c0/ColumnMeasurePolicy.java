package c0;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Column's MeasurePolicy. */
public final class ColumnMeasurePolicy extends u6e6u6d6u6d7 {
    public ColumnMeasurePolicy(MeasurePolicy real) {
        super(real);
    }
}
