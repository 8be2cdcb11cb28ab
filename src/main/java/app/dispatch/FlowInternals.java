package app.dispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.ThreadContextKt;

/** kotlinx.coroutines' flow internals, which Kotlin code outside the library cannot name. */
public final class FlowInternals {
    /** The "no value yet" marker of the flow operators. */
    public static final Object NO_VALUE = NullSurrogateKt.NULL;

    private FlowInternals() {
    }

    public static Object threadContextElements(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    public static Object withContextUndispatched(CoroutineContext context, Object value, Object countOrElement,
            Function2 block, Continuation continuation) {
        return ChannelFlowKt.withContextUndispatched(context, value, countOrElement, block, continuation);
    }
}
