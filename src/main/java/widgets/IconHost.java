package widgets;

import androidx.compose.ui.graphics.vector.ImageVector;

/** show is material3 Icon(imageVector, contentDescription, modifier, tint); tint 0 is the default. */
public final class IconHost {
    private IconHost() {
    }

    public static void show(ImageVector icon, String description, ui.Modifier modifier, long tint,
            runtime.Composer composer, int changed, int defaults) {
        s0.ComposeBridgeKt.icon(icon, description, g1.UiModifier.of(modifier), tint, composer.real, 0);
    }
}
