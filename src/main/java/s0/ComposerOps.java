package s0;

/** Composer helpers under the readable names some compiled parts call. */
public final class ComposerOps {
    private ComposerOps() {
    }

    /** A restarted call's changed flags (Compose's updateChangedFlags). */
    public static int keyOf(int flags) {
        return u6e6u6d6u6d6.ۦۗۥ(flags);
    }

    /** Updater.set: a layout node setter with its value. */
    public static void set(e2.u6e5u6e1u6ecu6e5 setter, Object value, Composer composer) {
        u6e6u6d6u6d6.ۦۗۢ(setter, value, composer);
    }

    /** Updater.set of the composite key hash. */
    public static void setHash(Composer composer, int hash, e2.u6e5u6e1u6ecu6e5 setter) {
        u6e6u6d6u6d6.ۦۖ۟(composer, hash, setter);
    }

    /** The value-less step (none in Compose 1.7). */
    public static void push(Composer composer, e2.u6e6u6d6u6ec step) {
        u6e6u6d6u6d6.ۦۗ۫(composer, step);
    }
}
