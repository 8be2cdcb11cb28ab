package c0;

import g1.UiModifier;
import s0.ComposeBridgeKt;

/** Layout modifiers and Spacer under readable names. Sizes are in dp; a mask bit leaves that side at 0. */
public final class LayoutModifiers {
    public static final FillModifier FILL_MAX_WIDTH = new FillModifier();

    private LayoutModifiers() {
    }

    /** padding(all). */
    public static UiModifier padding(UiModifier m, float all) {
        return new UiModifier(ComposeBridgeKt.padding(UiModifier.of(m), all, all, all, all));
    }

    /** padding(start, top, end, bottom). */
    public static UiModifier padding(UiModifier m, float start, float top, float end, float bottom) {
        return new UiModifier(ComposeBridgeKt.padding(UiModifier.of(m), start, top, end, bottom));
    }

    /** padding(start, top, bottom) with the default mask: bits 1, 2, 8 leave a side at 0 (end is always 0). */
    public static UiModifier paddingDefault(UiModifier m, float start, float top, float bottom, int mask) {
        return new UiModifier(ComposeBridgeKt.padding(UiModifier.of(m), (mask & 1) != 0 ? 0 : start,
                (mask & 2) != 0 ? 0 : top, 0, (mask & 8) != 0 ? 0 : bottom));
    }

    /** padding(horizontal, vertical) with the default mask. */
    public static UiModifier paddingSymmetricDefault(UiModifier m, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0 : horizontal;
        float v = (mask & 2) != 0 ? 0 : vertical;
        return new UiModifier(ComposeBridgeKt.padding(UiModifier.of(m), h, v, h, v));
    }

    public static UiModifier width(float width) {
        return new UiModifier(ComposeBridgeKt.width(width));
    }

    /** Modifier.height(dp). */
    public static UiModifier height(float height) {
        return new UiModifier(ComposeBridgeKt.height(height));
    }

    /** Spacer(modifier). */
    public static void spacer(UiModifier m, s0.Composer composer) {
        ComposeBridgeKt.spacer(UiModifier.of(m), composer.real, 0);
    }
}
