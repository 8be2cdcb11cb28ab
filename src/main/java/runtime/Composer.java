package runtime;

import kotlin.jvm.functions.Function1;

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

    public final Object consume(Function1 local) {
        return ۦۖۤ(local);
    }

    public final gesture.StateHolder currentState() {
        return new gesture.StateHolder(real.getCurrentCompositionLocalMap());
    }

    public final void startBlock() {
        ۦۘ۟();
    }

    public final void createNode(e2.u6e6u6d6u6e2 factory) {
        ۦۖۥ(factory);
    }

    public final void useNode() {
        ۦۙۧ();
    }

    public final void startReplaceGroup(int key) {
        ۦۘۛ(key);
    }

    /** Ends a node (true) or a replace group (false). */
    public final void setRestarting(boolean node) {
        ۦۖ۟(node);
    }

    public final boolean changed(Object value) {
        return real.changed(value);
    }

    public final Object rememberedValue() {
        return ۦۗۖ();
    }

    public final void updateRememberedValue(Object value) {
        ۦۙۥ(value);
    }
}
