package o0;

/** Material3 Icon: ۦۖ۫ of an ImageVector, ۦۖۨ of a Painter (description, modifier, tint; tint 0 is the default). */
public final class u6e6u6d7u6dc {
    private u6e6u6d7u6dc() {
    }

    public static void ۦۖ۫(t1.u6e6u6d6u6e2 icon, String description, g1.u6e6u6d6u6db modifier, long tint,
            s0.u6e6u6d6u6dc composer, int changed, int defaults) {
        s0.ComposeBridgeKt.icon(icon.real, description, g1.u6e6u6d6u6db.of(modifier), tint, composer.real, 0);
    }

    public static void ۦۖۨ(t1.u6e6u6d7u6e7 painter, String description, g1.u6e6u6d6u6db modifier, long tint,
            s0.u6e6u6d6u6dc composer, int changed) {
        s0.ComposeBridgeKt.icon(painter.real, description, g1.u6e6u6d6u6db.of(modifier), tint, composer.real, 0);
    }
}
