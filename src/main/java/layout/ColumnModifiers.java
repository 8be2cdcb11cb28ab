package layout;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** rememberBox is rowMeasurePolicy. */
public final class ColumnModifiers {
    private ColumnModifiers() {
    }

    public static BoxModifiers rememberBox(c0.HorizontalArrangement arrangement, Alignment.Vertical alignment,
            runtime.Composer composer, int changed) {
        return new BoxModifiers(RowKt.rowMeasurePolicy(arrangement.real, alignment, composer.real, changed));
    }
}
