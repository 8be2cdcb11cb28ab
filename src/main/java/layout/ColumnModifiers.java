package layout;

import androidx.compose.ui.Alignment;

/** rememberBox is rowMeasurePolicy. */
public final class ColumnModifiers {
    private ColumnModifiers() {
    }

    public static BoxModifiers rememberBox(c0.u6e5u6e1u6ecu6e5 arrangement, Alignment.Vertical alignment,
            runtime.Composer composer, int changed) {
        return new BoxModifiers(c0.u6e6u6d8u6e8.ۦۖ۫(arrangement, alignment, composer, changed).real);
    }
}
