package layout;

/** Layout modifiers and Spacer under renamed names; sizes are in dp. */
public final class ModifierBuilder {
    public static final WidthModifier INSTANCE = new WidthModifier();

    private ModifierBuilder() {
    }

    public static ui.Modifier padding(ui.Modifier m, float all) {
        return new ui.Modifier(c0.u6e6u6d6u6e7.ۦۖۚ(m, all).real);
    }

    public static ui.Modifier paddingWith(ui.Modifier m, float start, float top, float bottom, int mask) {
        return new ui.Modifier(c0.u6e6u6d6u6e7.ۦۖ۟(m, start, top, bottom, mask).real);
    }

    public static ui.Modifier spacing(float height) {
        return new ui.Modifier(c0.u6e6u6d6u6e7.ۦۖۡ(height).real);
    }

    public static void spacer(ui.Modifier m, runtime.Composer composer) {
        c0.u6e6u6d6u6e7.ۦۖۨ(m, composer);
    }
}
