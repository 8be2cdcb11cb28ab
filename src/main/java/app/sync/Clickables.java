package app.sync;

import g1.UiModifier;

/** Modifier.clickable(onClick). */
public final class Clickables {
    private Clickables() {
    }

    public static UiModifier clickable(g1.u6e6u6d6u6db m, kotlin.jvm.functions.Function0 onClick) {
        return new UiModifier(s0.ComposeBridgeKt.clickable(g1.u6e6u6d6u6db.of(m), onClick));
    }
}
