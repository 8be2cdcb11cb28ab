package runtime;

/** Compose's Composer under the renamed members the compiled screen parts call. */
public class Composer extends s0.Composer {
    public long compositeKeyHash;

    public Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    protected void sync() {
        super.sync();
        compositeKeyHash = ۦۘۧ;
    }

    public final boolean shouldRebuild(int flags, boolean parametersChanged) {
        return ۦۘۤ(flags, parametersChanged);
    }

    public final void skipCurrentGroup() {
        ۦۘۨ();
    }

    public final gesture.StateHolder currentState() {
        return new gesture.StateHolder(real.getCurrentCompositionLocalMap());
    }

    public final void startBlock() {
        ۦۘ۟();
    }

    /** Ends a node (true) or a replace group (false). */
    public final void setRestarting(boolean node) {
        ۦۖ۟(node);
    }
}
