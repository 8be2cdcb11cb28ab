package c0;

import androidx.compose.ui.layout.MeasurePolicy;

/** A layout's MeasurePolicy under its obfuscated name. */
public class u6e6u6d6u6d7 {
    public final MeasurePolicy real;

    public u6e6u6d6u6d7(MeasurePolicy real) {
        this.real = real;
    }
}
