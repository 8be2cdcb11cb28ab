package com.bumptech.glide;

import androidx.compose.ui.ComposedModifierKt;

/** Static helpers: ۦۗ۟ is materializeModifier. */
public final class u6e6u6d6u6ec {
    private u6e6u6d6u6ec() {
    }

    public static g1.u6e6u6d6u6db ۦۗ۟(g1.u6e6u6d6u6db modifier, s0.u6e6u6d6u6dc composer) {
        return new g1.u6e6u6d6u6db(ComposedModifierKt.materializeModifier(composer.real, g1.u6e6u6d6u6db.of(modifier)));
    }

    public static ui.Modifier ۦۗ۟(ui.Modifier modifier, runtime.Composer composer) {
        return new ui.Modifier(ComposedModifierKt.materializeModifier(composer.real, modifier.real));
    }
}
