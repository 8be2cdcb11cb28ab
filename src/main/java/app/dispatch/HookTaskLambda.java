/*
 * A coroutine block that sets an app row's label text. invoke returns Unit directly, so the caller
 * sees the block complete without a suspension point.
 */
package app.dispatch;

import app.applist.adapter.AppViewHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 10: puts an app row's loaded label on the row. It finishes without suspending.
 */
public final class HookTaskLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppViewHolder holder;
    public final String text;
    public final int kind;

    public HookTaskLambda(AppViewHolder holder, String text, Continuation<?> completion, int kind) {
        this.holder = holder;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // This touches a view, so the launching coroutine's dispatcher decides which thread it
        // runs on.
        holder.label.setText(text);
        return Unit.INSTANCE;
    }
}
