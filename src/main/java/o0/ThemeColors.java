package o0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * The colours the compiled parts read from the theme: primary (a title's) and surface (a
 * container's). LOCAL reads them through the composer as a composition local key.
 */
public final class ThemeColors {
    public static final Function1 LOCAL = composer -> new ThemeColors(
            MaterialTheme.INSTANCE.getColorScheme((Composer) composer, 0));

    public final long primary;
    public final long surface;

    public ThemeColors(ColorScheme scheme) {
        this.primary = s0.ComposeBridgeKt.primary(scheme);
        this.surface = s0.ComposeBridgeKt.surface(scheme);
    }
}
