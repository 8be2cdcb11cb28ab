package layout;

import c0.LayoutModifiers;

/** Layout modifiers and Spacer under renamed names; sizes are in dp. */
public final class ModifierBuilder {
    public static final WidthModifier INSTANCE = new WidthModifier();

    private ModifierBuilder() {
    }

    public static ui.Modifier padding(ui.Modifier m, float all) {
        return new ui.Modifier(LayoutModifiers.padding(m, all).real);
    }

    public static ui.Modifier paddingWith(ui.Modifier m, float start, float top, float bottom, int mask) {
        return new ui.Modifier(LayoutModifiers.paddingDefault(m, start, top, bottom, mask).real);
    }

    public static ui.Modifier spacing(float height) {
        return new ui.Modifier(LayoutModifiers.height(height).real);
    }

    public static void spacer(ui.Modifier m, runtime.Composer composer) {
        LayoutModifiers.spacer(m, composer);
    }
}
