package s0;

import kotlin.jvm.functions.Function1;

/**
 * Compose's Composer under the readable names some compiled parts call; runtime.Composer extends
 * it. key, compoundKeyHash and inserting are read again after every group change.
 */
public class Composer extends u6e6u6d6u6dc {
    public long key;
    public long compoundKeyHash;
    public boolean inserting;

    public Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    protected void sync() {
        super.sync();
        key = ۦۘۧ;
        compoundKeyHash = ۦۘۧ;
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

    public final gesture.LocalMap currentLocalMap() {
        return new gesture.LocalMap(real.getCurrentCompositionLocalMap());
    }

    public final void startReusableNode() {
        ۦۘ۟();
    }

    public final void createNode(e2.NodeFactory factory) {
        ۦۖۥ(factory);
    }

    public final void useNode() {
        ۦۙۧ();
    }

    public final void startReplaceGroup(int key) {
        ۦۘۛ(key);
    }

    /** Ends a node (true) or a replace group (false). */
    public final void endGroup(boolean node) {
        ۦۖ۟(node);
    }

    public final Object consume(Function1 local) {
        return ۦۖۤ(local);
    }

    public final boolean changed(Object value) {
        return real.changed(value);
    }

    public final boolean changedInstance(Object value) {
        return ۦۖۦ(value);
    }

    /** The remembered value; an empty slot reads as ComposerDefaults.EMPTY. */
    public final Object rememberedValue() {
        Object value = ۦۗۖ();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposerDefaults.EMPTY : value;
    }

    public final void updateRememberedValue(Object value) {
        ۦۙۥ(value);
    }
}
