package androidx.fragment.app;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A shrunk library class by kind. Kind 12 is Paging's HintHandler.HintFlow: the latest viewport
 * hint (ۦۖۥ) and a flow that replays it.
 */
public class u6e6u6d7u6df {
    public final int kind;
    public Object ۦۖۥ;
    public final MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    public u6e6u6d7u6df(int kind) {
        this.kind = kind;
    }

    /** Sets the hint; a non-null one is emitted too. */
    public void ۦۘۨ(Object hint) {
        ۦۖۥ = hint;
        if (hint != null) {
            flow.tryEmit(hint);
        }
    }
}
