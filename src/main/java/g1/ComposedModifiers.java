package g1;

import androidx.compose.ui.ComposedModifierKt;

/** Compose's materializeModifier: a modifier with its composed parts resolved in the composer. */
public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    public static UiModifier materializeModifier(UiModifier modifier, s0.Composer composer) {
        return new UiModifier(ComposedModifierKt.materializeModifier(composer.real, UiModifier.of(modifier)));
    }

    public static ui.Modifier materializeModifier(ui.Modifier modifier, s0.Composer composer) {
        return new ui.Modifier(ComposedModifierKt.materializeModifier(composer.real, modifier.real));
    }
}
