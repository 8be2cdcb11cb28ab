package c0;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Column's MeasurePolicy under another name. */
public final class ColumnPolicy extends u6e6u6d6u6d7 {
    public ColumnPolicy(MeasurePolicy real) {
        super(real);
    }
}
