package c0;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Row's MeasurePolicy under its obfuscated name. */
public final class u6e6u6d8u6e6 extends u6e6u6d6u6d7 {
    public u6e6u6d8u6e6(MeasurePolicy real) {
        super(real);
    }
}
