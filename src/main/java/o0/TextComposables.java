package o0;

/** Material3 Text(String). Zero, null and false stand for the defaults. */
public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, g1.UiModifier modifier, long color, long fontSize, r2.TextWeight fontWeight,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            ops.TextAppearance style, s0.Composer composer, int changed, int changed1, int defaults) {
        s0.ComposeBridgeKt.text(text, g1.UiModifier.of(modifier), color, fontWeight == null ? null : fontWeight.real,
                maxLines, style == null ? null : style.real, composer.real, 0);
    }
}
