package androidx.fragment.app;

import androidx.compose.runtime.saveable.SaverScope;

import app.state.StateFunction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A library class by kind. Kind 4 is Compose's Saver(save, restore) (SaverImpl). Kind 12 is
 * Paging's HintHandler.HintFlow: the latest viewport hint (ۦۖۥ) and a flow that replays it.
 */
public class u6e6u6d7u6df implements StateFunction {
    public final int kind;
    public Object ۦۖۥ;
    public final MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    private final Function2 save;
    private final Function1 restore;

    public u6e6u6d7u6df(int kind) {
        this(null, kind, null);
    }

    public u6e6u6d7u6df(Function2 save, int kind, Function1 restore) {
        this.kind = kind;
        this.save = save;
        this.restore = restore;
    }

    /** Sets the hint; a non-null one is emitted too. */
    public void ۦۘۨ(Object hint) {
        ۦۖۥ = hint;
        if (hint != null) {
            flow.tryEmit(hint);
        }
    }

    @Override
    public Object save(SaverScope scope, Object value) {
        return save.invoke(scope, value);
    }

    @Override
    public Object restore(Object value) {
        return restore.invoke(value);
    }
}
