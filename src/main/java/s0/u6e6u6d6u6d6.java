package s0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/** The updater steps of a layout node, as Compose's Updater does them. */
public final class u6e6u6d6u6d6 {
    private u6e6u6d6u6d6() {
    }

    public static int ۦۗۥ(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void ۦۗۢ(e2.u6e5u6e1u6ecu6e5 setter, Object value, u6e6u6d6u6dc composer) {
        set(composer.real, value, setter.block);
    }

    public static void ۦۖ۟(u6e6u6d6u6dc composer, Integer hash, e2.u6e5u6e1u6ecu6e5 setter) {
        set(composer.real, hash, setter.block);
    }

    /** The value-less step; Compose 1.7 has none, so it does nothing. */
    public static void ۦۗ۫(u6e6u6d6u6dc composer, e2.NodeCallback op) {
    }

    public static void set(Composer composer, Object value, Function2 block) {
        if (value instanceof c0.LayoutPolicy) {
            value = ((c0.LayoutPolicy) value).real;
        } else if (value instanceof g1.u6e6u6d6u6db) {
            value = ((g1.u6e6u6d6u6db) value).real;
        }
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
