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
        compositeKeyHash = compoundKeyHash;
    }

    public final boolean shouldRebuild(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final void skipCurrentGroup() {
        skipToGroupEnd();
    }

    public final gesture.StateHolder currentState() {
        return new gesture.StateHolder(real.getCurrentCompositionLocalMap());
    }

    public final void startBlock() {
        startReusableNode();
    }

    /** Ends a node (true) or a replace group (false). */
    public final void setRestarting(boolean node) {
        endGroup(node);
    }
}
