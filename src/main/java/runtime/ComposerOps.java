package runtime;

/** Updater steps of a layout node and changed flags, under renamed names. */
public final class ComposerOps {
    private ComposerOps() {
    }

    public static int nextInt(int flags) {
        return s0.ComposerOps.updateChangedFlags(flags);
    }

    /** A restarted call's changed flags (Compose's updateChangedFlags). */
    public static int changedFlags(int flags) {
        return nextInt(flags);
    }

    public static void apply(e2.NodeSetter setter, Object value, Composer composer) {
        s0.ComposerOps.set(setter, value, composer);
    }

    public static void setInt(Composer composer, Integer hash, e2.NodeSetter setter) {
        s0.ComposerOps.setCompositeKeyHash(composer, hash, setter);
    }

    public static void setValue(Composer composer, e2.NodeCallback op) {
        s0.ComposerOps.runCallback(composer, op);
    }
}
