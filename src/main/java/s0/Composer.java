package s0;

/**
 * Compose's Composer under the readable names some compiled parts call; runtime.Composer extends
 * it. key and inserting are read again after every group change.
 */
public class Composer extends u6e6u6d6u6dc {
    public long key;
    public boolean inserting;

    public Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    protected void sync() {
        super.sync();
        key = ۦۘۧ;
        inserting = ۦۘۦ;
    }

    /** Whether the body runs: Compose 1.7's parametersChanged || !skipping. */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return ۦۘۤ(flags, parametersChanged);
    }

    public final void skipToGroupEnd() {
        ۦۘۨ();
    }
}
