package widgets;

import androidx.compose.material3.ColorScheme;

/** The colours the compiled parts read from the theme: value (title, primary), containerValue (surface). */
public final class DimensionValues {
    public final long value;
    public final long containerValue;

    public DimensionValues(ColorScheme scheme) {
        this.value = s0.ComposeBridgeKt.primary(scheme);
        this.containerValue = s0.ComposeBridgeKt.surface(scheme);
    }
}
