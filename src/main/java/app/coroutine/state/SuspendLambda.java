package app.coroutine.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import tb.ResultChecks;

public final class SuspendLambda extends yb.u6e6u6d6u6ec {
    public SuspendLambda(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Same body as NoArgSuspendLambda, except the base class here also receives the coroutine
        // context.
        ResultChecks.throwIfFailure(obj);
        return obj;
    }
}
