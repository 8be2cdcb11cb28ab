package app.template;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine block the template sheet (mode 0) and launchPreload (mode 1) launch with the view
 * model. The tree keeps no body for either mode, so it completes without work.
 */
public final class ExtensionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;
    public final int mode;

    public ExtensionAction(EditorViewModel viewModel, Continuation completion, int mode) {
        super(2, completion);
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ExtensionAction(viewModel, completion, mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExtensionAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
