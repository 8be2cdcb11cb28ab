package theme;

import androidx.compose.material3.Shapes;

/** Material 3's Shapes under another name. */
public final class ThemeColors {
    public final Shapes real;

    public ThemeColors(Shapes real) {
        this.real = real;
    }
}
