package c0;

import s0.ComposeBridgeKt;

/** Layout modifiers and Spacer. Sizes are in dp; a mask bit leaves that side at 0. */
public final class u6e6u6d6u6e7 {
    public static final FillModifier ۦۖ۫ = LayoutModifiers.FILL_MAX_WIDTH;

    private u6e6u6d6u6e7() {
    }

    /** padding(all). */
    public static g1.u6e6u6d6u6db ۦۖۚ(g1.u6e6u6d6u6db m, float all) {
        return new g1.u6e6u6d6u6db(ComposeBridgeKt.padding(g1.u6e6u6d6u6db.of(m), all, all, all, all));
    }

    /** padding(start, top, bottom) with the default mask: bits 1, 2, 8 leave a side at 0 (end is always 0). */
    public static g1.u6e6u6d6u6db ۦۖ۟(g1.u6e6u6d6u6db m, float start, float top, float bottom, int mask) {
        return new g1.u6e6u6d6u6db(ComposeBridgeKt.padding(g1.u6e6u6d6u6db.of(m), (mask & 1) != 0 ? 0 : start,
                (mask & 2) != 0 ? 0 : top, 0, (mask & 8) != 0 ? 0 : bottom));
    }

    /** padding(horizontal, vertical) with the default mask. */
    public static g1.u6e6u6d6u6db ۦۖۘ(g1.u6e6u6d6u6db m, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0 : horizontal;
        float v = (mask & 2) != 0 ? 0 : vertical;
        return new g1.u6e6u6d6u6db(ComposeBridgeKt.padding(g1.u6e6u6d6u6db.of(m), h, v, h, v));
    }

    /** Modifier.height(dp). */
    public static g1.u6e6u6d6u6db ۦۖۡ(float height) {
        return new g1.u6e6u6d6u6db(ComposeBridgeKt.height(height));
    }

    /** Spacer(modifier). */
    public static void ۦۖۨ(g1.u6e6u6d6u6db m, s0.u6e6u6d6u6dc composer) {
        ComposeBridgeKt.spacer(g1.u6e6u6d6u6db.of(m), composer.real, 0);
    }
}
