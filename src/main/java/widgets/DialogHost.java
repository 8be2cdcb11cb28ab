/*
 * Draws text through ComposeBridgeKt.text, passing only the text, the converted modifier, the
 * color, maxLines and the style's wrapped value.
 */
package widgets;

import ops.KeyedObject;

/** showText is material3 Text(String); zero, null and false stand for the defaults. */
public final class DialogHost {
    private DialogHost() {
    }

    public static void showText(String text, ui.Modifier modifier, long color, long fontSize, Object fontWeight,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            KeyedObject style, runtime.Composer composer, int changed, int changed1, int defaults) {
        // The composer is unwrapped to its real instance, and the change masks are replaced by 0.
        s0.ComposeBridgeKt.text(text, g1.UiModifier.of(modifier), color, null, maxLines,
                style == null ? null : style.real, composer.real, 0);
    }
}
