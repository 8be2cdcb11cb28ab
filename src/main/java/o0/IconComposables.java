package o0;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material3 Icon of an ImageVector or of a Painter (description, modifier, tint; tint 0 is the default). */
public final class IconComposables {
    private IconComposables() {
    }

    public static void icon(ImageVector icon, String description, g1.UiModifier modifier, long tint,
            s0.Composer composer, int changed, int defaults) {
        s0.ComposeBridgeKt.icon(icon, description, g1.UiModifier.of(modifier), tint, composer.real, 0);
    }

    public static void icon(Painter painter, String description, g1.UiModifier modifier, long tint,
            s0.Composer composer, int changed) {
        s0.ComposeBridgeKt.icon(painter, description, g1.UiModifier.of(modifier), tint, composer.real, 0);
    }
}
