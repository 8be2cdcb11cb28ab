package c0;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Row's MeasurePolicy under another name. */
public final class RowPolicy extends u6e6u6d6u6d7 {
    public RowPolicy(MeasurePolicy real) {
        super(real);
    }
}
