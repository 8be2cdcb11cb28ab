package s0;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * Compose's Composer under the names the compiled screen parts call. Each call goes on to the real
 * composer; the inserting and key-hash fields are read again after every group change.
 */
public class u6e6u6d6u6dc {
    public final Composer real;
    public long ۦۘۧ;
    public boolean ۦۘۦ;

    public u6e6u6d6u6dc(Composer real) {
        this.real = real;
        sync();
    }

    protected void sync() {
        ۦۘۧ = real.getCompoundKeyHash();
        ۦۘۦ = real.getInserting();
    }

    public final boolean ۦۘۤ(int flags, boolean parametersChanged) {
        // Compose 1.7: the body runs unless the parameters are unchanged and the composer skips.
        return parametersChanged || !real.getSkipping();
    }

    public final void ۦۘۨ() {
        real.skipToGroupEnd();
    }

    public final boolean ۦۖۦ(Object value) {
        return real.changedInstance(value);
    }

    public final Object ۦۗۖ() {
        return real.rememberedValue();
    }

    public final void ۦۙۥ(Object value) {
        real.updateRememberedValue(value);
    }

    public final a1.u6e6u6d6u6db ۦۖۚ() {
        return new a1.u6e6u6d6u6db(real.getCurrentCompositionLocalMap());
    }

    public final void ۦۘ۟() {
        real.startReusableNode();
        sync();
    }

    public final void ۦۖۥ(e2.NodeFactory factory) {
        real.createNode(factory.factory);
    }

    public final void ۦۙۧ() {
        real.useNode();
    }

    /** Ends a node (true) or a replace group (false). */
    public final void ۦۖ۟(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        sync();
    }

    public final void ۦۘۛ(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    /** Reads a composition local through its key, a function of the real composer. */
    public final Object ۦۖۤ(Function1 local) {
        return local.invoke(real);
    }
}
