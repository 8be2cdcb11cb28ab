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

    /** The current composition locals. */
    public final gesture.StateHolder stateHolder() {
        return new gesture.StateHolder(real.getCurrentCompositionLocalMap());
    }

    /** startReusableNode. */
    public final void beginRestart() {
        ۦۘ۟();
    }

    /** createNode with the factory. */
    public final void insert(e2.Palette factory) {
        ۦۖۥ(factory);
    }

    /** useNode. */
    public final void skipCurrent() {
        ۦۙۧ();
    }

    /** startReplaceGroup. */
    public final void startGroup(int key) {
        ۦۘۛ(key);
    }

    /** endNode (true) or endReplaceGroup (false). */
    public final void endGroup(boolean node) {
        ۦۖ۟(node);
    }
}
