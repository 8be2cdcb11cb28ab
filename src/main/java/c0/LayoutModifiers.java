package c0;

import g1.UiModifier;
import s0.ComposeBridgeKt;

/** Layout modifiers and Spacer under readable names. Sizes are in dp; a mask bit leaves that side at 0. */
public final class LayoutModifiers {
    public static final FillModifier FILL_MAX_WIDTH = new FillModifier();

    private LayoutModifiers() {
    }

    /** padding(start, top, end, bottom). */
    public static UiModifier padding(g1.u6e6u6d6u6db m, float start, float top, float end, float bottom) {
        return new UiModifier(ComposeBridgeKt.padding(g1.u6e6u6d6u6db.of(m), start, top, end, bottom));
    }

    /** padding(start, top, bottom) with the default mask (see u6e6u6d6u6e7.ۦۖ۟). */
    public static UiModifier paddingDefault(g1.u6e6u6d6u6db m, float start, float top, float bottom, int mask) {
        return new UiModifier(u6e6u6d6u6e7.ۦۖ۟(m, start, top, bottom, mask).real);
    }

    /** padding(horizontal, vertical) with the default mask. */
    public static UiModifier paddingSymmetricDefault(g1.u6e6u6d6u6db m, float horizontal, float vertical, int mask) {
        return new UiModifier(u6e6u6d6u6e7.ۦۖۘ(m, horizontal, vertical, mask).real);
    }

    public static UiModifier width(float width) {
        return new UiModifier(ComposeBridgeKt.width(width));
    }

    public static UiModifier height(float height) {
        return new UiModifier(ComposeBridgeKt.height(height));
    }

    public static void spacer(g1.u6e6u6d6u6db m, s0.u6e6u6d6u6dc composer) {
        u6e6u6d6u6e7.ۦۖۨ(m, composer);
    }
}
