package runtime;

/** Compose's updateChangedFlags, for restart lambdas. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return s0.ComposerOps.updateChangedFlags(flags);
    }
}
