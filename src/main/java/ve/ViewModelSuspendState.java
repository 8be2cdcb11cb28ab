/*
 * Holds the suspended state of RecordFragment.fetchRecords as a continuation. On resumption it
 * stores the result and calls fetchRecords again, passing itself as the continuation.
 */
package ve;

import android.content.Context;

import app.config.store.CollectionLoader;

import yb.Continuation;

public final class ViewModelSuspendState extends Continuation {
    public CollectionLoader loader;
    public Context context;
    public Object result;
    public int label;
    public final RecordFragment fragment;

    public ViewModelSuspendState(RecordFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label while keeping its low bits lets code that reads label tell
        // this re-entry apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return RecordFragment.fetchRecords(this.fragment, (CollectionLoader)null, (Continuation)this);
    }
}
