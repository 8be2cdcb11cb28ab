package app.coroutine.state;

import app.coroutine.Continuation;

import continuations.SuspendLambdaBase;

import support.DialogUtils;

public final class NoArgSuspendLambda extends SuspendLambdaBase {
    public NoArgSuspendLambda(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Passes obj to DialogUtils.throwOnFailure first, then returns it unchanged as the result.
        DialogUtils.throwOnFailure(obj);
        return obj;
    }
}
