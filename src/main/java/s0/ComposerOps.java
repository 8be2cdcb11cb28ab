package s0;

/** Composer helpers under the readable names some compiled parts call. */
public final class ComposerOps {
    private ComposerOps() {
    }

    /** A restarted call's changed flags (Compose's updateChangedFlags). */
    public static int keyOf(int flags) {
        return u6e6u6d6u6d6.ۦۗۥ(flags);
    }
}
