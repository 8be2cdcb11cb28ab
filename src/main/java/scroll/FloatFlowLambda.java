/*
 * Turns a scroll of a FlowHost by fixed offsets into a suspend block over a CoroutineScope. invoke
 * ignores the scope and passes the stored x and y, with the caller's continuation, to scrollBy.
 */
package scroll;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The launched semantics scroll: the host scrolls by (x, y). */
public final class FloatFlowLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FlowHost host;
    public final float x;
    public final float y;

    public FloatFlowLambda(FlowHost host, float x, float y, Continuation<?> completion) {
        this.host = host;
        this.x = x;
        this.y = y;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // From Java, the suspend scrollBy takes the continuation last and returns Unit or the
        // suspension marker, which goes back to the caller unchanged.
        return host.scrollBy(x, y, continuation);
    }
}
