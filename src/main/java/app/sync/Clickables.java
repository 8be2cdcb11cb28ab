/*
 * clickable passes UiModifier.of(m) and onClick to the bridge's clickable and wraps its result in
 * a new UiModifier.
 */
package app.sync;

import g1.UiModifier;

/** Modifier.clickable(onClick). */
public final class Clickables {
    private Clickables() {
    }

    public static UiModifier clickable(g1.UiModifier m, kotlin.jvm.functions.Function0 onClick) {
        return new UiModifier(s0.ComposeBridgeKt.clickable(g1.UiModifier.of(m), onClick));
    }
}
