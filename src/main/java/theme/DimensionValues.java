package theme;

import androidx.compose.material3.ColorScheme;

/** Material 3's ColorScheme under another name. */
public final class DimensionValues {
    public final ColorScheme real;

    public DimensionValues(ColorScheme real) {
        this.real = real;
    }
}
