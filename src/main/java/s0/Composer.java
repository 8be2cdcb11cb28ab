package s0;

import kotlin.jvm.functions.Function1;

/**
 * Compose's Composer as the compiled screen parts call it: each call goes on to the real composer;
 * runtime.Composer extends it. key, compoundKeyHash and inserting are read again after every group
 * change.
 */
public class Composer {
    public final androidx.compose.runtime.Composer real;
    public long key;
    public long compoundKeyHash;
    public boolean inserting;

    public Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        sync();
    }

    protected void sync() {
        compoundKeyHash = real.getCompoundKeyHash();
        key = compoundKeyHash;
        inserting = real.getInserting();
    }

    /** Whether the body runs: Compose 1.7's parametersChanged || !skipping. */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || !real.getSkipping();
    }

    public final void skipToGroupEnd() {
        real.skipToGroupEnd();
    }

    /** The current composition locals. */
    public final gesture.StateHolder stateHolder() {
        return new gesture.StateHolder(real.getCurrentCompositionLocalMap());
    }

    /** startReusableNode. */
    public final void beginRestart() {
        startReusableNode();
    }

    /** createNode with the factory. */
    public final void insert(e2.Palette factory) {
        createNode(factory);
    }

    /** useNode. */
    public final void skipCurrent() {
        useNode();
    }

    /** startReplaceGroup. */
    public final void startGroup(int key) {
        startReplaceGroup(key);
    }

    public final gesture.LocalMap currentLocalMap() {
        return new gesture.LocalMap(real.getCurrentCompositionLocalMap());
    }

    public final void startReusableNode() {
        real.startReusableNode();
        sync();
    }

    public final void createNode(e2.NodeFactory factory) {
        real.createNode(factory.factory);
    }

    public final void useNode() {
        real.useNode();
    }

    public final void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    /** Ends a node (true) or a replace group (false). */
    public final void endGroup(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        sync();
    }

    /** Reads a composition local through its key, a function of the real composer. */
    public final Object consume(Function1 local) {
        return local.invoke(real);
    }

    public final boolean changed(Object value) {
        return real.changed(value);
    }

    public final boolean changedInstance(Object value) {
        return real.changedInstance(value);
    }

    /** The remembered value; an empty slot reads as ComposerDefaults.EMPTY. */
    public final Object rememberedValue() {
        Object value = real.rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposerDefaults.EMPTY : value;
    }

    public final void updateRememberedValue(Object value) {
        real.updateRememberedValue(value);
    }
}
