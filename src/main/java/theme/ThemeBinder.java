/*
 * Applies Material 3's theme from Java by unwrapping the colour scheme, shapes, typography and
 * composer holders.
 */
package theme;

import androidx.compose.material3.MaterialThemeKt;

import kotlin.jvm.functions.Function2;

/** Material 3's MaterialTheme(colorScheme, shapes, typography, content). */
public final class ThemeBinder {
    private ThemeBinder() {
    }

    public static void bind(DimensionValues colorScheme, ThemeColors shapes, LabelStyles typography, Function2 content,
            runtime.Composer composer, int changed) {
        // With the trailing 0 no parameter falls back to its default.
        MaterialThemeKt.MaterialTheme(colorScheme.real, shapes.real, typography.real, content, composer.real, changed, 0);
    }
}
