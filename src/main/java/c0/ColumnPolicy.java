package c0;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Column's MeasurePolicy under another name. */
public final class ColumnPolicy extends LayoutPolicy {
    public ColumnPolicy(MeasurePolicy real) {
        super(real);
    }
}
