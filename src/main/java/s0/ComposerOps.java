package s0;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/** The updater steps of a layout node, as Compose's Updater does them, and restart flags. */
public final class ComposerOps {
    private ComposerOps() {
    }

    /** A restarted call's changed flags (Compose's updateChangedFlags). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** updateChangedFlags under the name other parts call. */
    public static int keyOf(int flags) {
        return updateChangedFlags(flags);
    }

    /** Updater.set: the node setter with the value. */
    public static void set(e2.NodeSetter setter, Object value, Composer composer) {
        set(composer.real, value, setter.block);
    }

    public static void setCompositeKeyHash(Composer composer, Integer hash, e2.NodeSetter setter) {
        set(composer.real, hash, setter.block);
    }

    /** setCompositeKeyHash under the name other parts call. */
    public static void setHash(Composer composer, int hash, e2.NodeSetter setter) {
        setCompositeKeyHash(composer, hash, setter);
    }

    /** The value-less step; Compose 1.7 has none, so it does nothing. */
    public static void runCallback(Composer composer, e2.NodeCallback op) {
    }

    /** The value-less step under the name other parts call. */
    public static void push(Composer composer, e2.NodeCallback step) {
        runCallback(composer, step);
    }

    public static void set(androidx.compose.runtime.Composer composer, Object value, Function2 block) {
        if (value instanceof c0.LayoutPolicy) {
            value = ((c0.LayoutPolicy) value).real;
        } else if (value instanceof g1.UiModifier) {
            value = ((g1.UiModifier) value).real;
        }
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
