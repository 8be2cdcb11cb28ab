package c0;

import s0.ComposeBridgeKt;

/** Modifier.padding in dp; a mask bit (2 top, 4 end, 8 bottom) leaves that side at 0, bottom is always 0. */
public final class ModifierBuilder {
    private ModifierBuilder() {
    }

    public static ui.Modifier size(ui.Modifier m, float start, float top, float end, int mask) {
        return new ui.Modifier(ComposeBridgeKt.padding(m.real, (mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top,
                (mask & 4) != 0 ? 0 : end, 0));
    }
}
