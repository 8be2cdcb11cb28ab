package c0;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Row's MeasurePolicy under another name. */
public final class RowPolicy extends LayoutPolicy {
    public RowPolicy(MeasurePolicy real) {
        super(real);
    }
}
