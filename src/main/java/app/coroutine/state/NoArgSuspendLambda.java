package app.coroutine.state;

import kotlin.coroutines.Continuation;

import yb.SuspendLambdaBase;

import tb.ResultChecks;

public final class NoArgSuspendLambda extends SuspendLambdaBase {
    public NoArgSuspendLambda(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Passes obj to ResultChecks.throwIfFailure first, then returns it unchanged as the result.
        ResultChecks.throwIfFailure(obj);
        return obj;
    }
}
