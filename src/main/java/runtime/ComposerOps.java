package runtime;

/** Updater steps of a layout node and changed flags, under renamed names. */
public final class ComposerOps {
    private ComposerOps() {
    }

    public static int nextInt(int flags) {
        return s0.u6e6u6d6u6d6.ۦۗۥ(flags);
    }

    /** A restarted call's changed flags (Compose's updateChangedFlags). */
    public static int changedFlags(int flags) {
        return nextInt(flags);
    }

    public static void apply(e2.u6e5u6e1u6ecu6e5 setter, Object value, Composer composer) {
        s0.u6e6u6d6u6d6.ۦۗۢ(setter, value, composer);
    }

    public static void setInt(Composer composer, Integer hash, e2.u6e5u6e1u6ecu6e5 setter) {
        s0.u6e6u6d6u6d6.ۦۖ۟(composer, hash, setter);
    }

    public static void setValue(Composer composer, e2.NodeCallback op) {
        s0.u6e6u6d6u6d6.ۦۗ۫(composer, op);
    }
}
