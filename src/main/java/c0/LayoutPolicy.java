package c0;

import androidx.compose.ui.layout.MeasurePolicy;

/** A layout's MeasurePolicy as the compiled parts pass it. */
public class LayoutPolicy {
    public final MeasurePolicy real;

    public LayoutPolicy(MeasurePolicy real) {
        this.real = real;
    }
}
