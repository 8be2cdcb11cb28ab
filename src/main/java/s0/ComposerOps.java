package s0;

/** Composer helpers under the readable names some compiled parts call. */
public final class ComposerOps {
    private ComposerOps() {
    }

    /** A restarted call's changed flags (Compose's updateChangedFlags). */
    public static int keyOf(int flags) {
        return u6e6u6d6u6d6.ۦۗۥ(flags);
    }

    /** Updater.set: the node setter with the value. */
    public static void set(e2.u6e5u6e1u6ecu6e5 setter, Object value, u6e6u6d6u6dc composer) {
        u6e6u6d6u6d6.ۦۗۢ(setter, value, composer);
    }

    public static void setCompositeKeyHash(u6e6u6d6u6dc composer, Integer hash, e2.u6e5u6e1u6ecu6e5 setter) {
        u6e6u6d6u6d6.ۦۖ۟(composer, hash, setter);
    }

    /** setCompositeKeyHash under the name other parts call. */
    public static void setHash(u6e6u6d6u6dc composer, int hash, e2.u6e5u6e1u6ecu6e5 setter) {
        setCompositeKeyHash(composer, hash, setter);
    }

    /** The value-less step; Compose 1.7 has none. */
    public static void runCallback(u6e6u6d6u6dc composer, e2.NodeCallback op) {
    }

    /** The value-less step under the name other parts call. */
    public static void push(u6e6u6d6u6dc composer, e2.NodeCallback step) {
        u6e6u6d6u6d6.ۦۗ۫(composer, step);
    }
}
