package o0;

/** Material3 Text(String). Zero, null and false stand for the defaults. */
public final class u6e6u6dau6e4 {
    private u6e6u6dau6e4() {
    }

    public static void ۦۖۨ(String text, g1.u6e6u6d6u6db modifier, long color, long fontSize, Object fontWeight,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            ops.u6e6u6d7u6d7 style, s0.u6e6u6d6u6dc composer, int changed, int changed1, int defaults) {
        s0.ComposeBridgeKt.text(text, g1.u6e6u6d6u6db.of(modifier), color, null, maxLines,
                style == null ? null : style.real, composer.real, 0);
    }
}
