/*
 * Forwards every argument, the composer and change masks included, in the same order to
 * SurfaceComposables.surface. The class has no instances.
 */
package widgets;

import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

/** show is material3 Surface(modifier, shape, color) { content }. */
public final class BodyStyles {
    private BodyStyles() {
    }

    public static void show(ui.Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Function2 content, runtime.Composer composer, int changed, int defaults) {
        o0.SurfaceComposables.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer,
                changed, defaults);
    }
}
