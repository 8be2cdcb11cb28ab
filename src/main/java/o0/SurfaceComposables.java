package o0;

import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

/** Material3 Surface(modifier, shape, color) { content }. */
public final class SurfaceComposables {
    private SurfaceComposables() {
    }

    public static void surface(g1.UiModifier modifier, Shape shape, long color, long contentColor,
            float tonalElevation, float shadowElevation, Function2 content, s0.Composer composer, int changed,
            int defaults) {
        s0.ComposeBridgeKt.surface(g1.UiModifier.of(modifier), shape, color, content, composer.real, 0);
    }
}
