package o0;

import kotlin.jvm.functions.Function2;

/**
 * Material3 ListItem: listItem(headline, modifier, overline, leading, trailing, colors, tonal and
 * shadow elevation; null and 0 stand for the defaults); slotStyle its slot text style: content in a
 * colour and the typography style of a token (TypographyKeyTokens ordinal).
 */
public final class ListItemComposables {
    private ListItemComposables() {
    }

    public static void listItem(Function2 headline, g1.UiModifier modifier, Function2 overline, Function2 leading,
            Function2 trailing, Object colors, float tonalElevation, float shadowElevation,
            s0.Composer composer, int changed, int defaults) {
        s0.ComposeBridgeKt.listItem(headline, g1.UiModifier.of(modifier), overline, leading, trailing,
                composer.real, 0);
    }

    public static void slotStyle(long color, int token, Function2 content, s0.Composer composer, int changed) {
        s0.ComposeBridgeKt.slotStyle(color, token, content, composer.real, 0);
    }
}
