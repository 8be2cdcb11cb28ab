package c0;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Column's MeasurePolicy. */
public final class ColumnMeasurePolicy extends LayoutPolicy {
    public ColumnMeasurePolicy(MeasurePolicy real) {
        super(real);
    }
}
