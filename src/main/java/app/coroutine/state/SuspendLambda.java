package app.coroutine.state;

import app.coroutine.Continuation;
import app.coroutine.CoroutineContext;

import support.DialogUtils;

public final class SuspendLambda extends continuations.Continuation {
    public SuspendLambda(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Same body as NoArgSuspendLambda, except the base class here also receives the coroutine
        // context.
        DialogUtils.throwOnFailure(obj);
        return obj;
    }
}
