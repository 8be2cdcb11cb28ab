/*
 * Shows restore entries in a list inside a ProgressListView bottom sheet and turns a tap on a row
 * into one of two constructor callbacks. setupViews registers one ItemViewDelegate per item class
 * on the adapter, each wired to a ForwardingAction that runs the callback and then refresh. Both
 * setupViews and refresh launch the same BackupCoroutine on the IO dispatcher in the view
 * lifecycle scope, so that work is tied to the view's lifetime.
 */
package app.backup.ui;

import app.dispatch.BackupCoroutine;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.action.ViewBottomSheetDialogFragment;
import app.ui.ProgressListView;

import kotlin.jvm.functions.Function1;

import rc.CoroutineBuilders;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

import z7.ValueListHolder;

public final class BackupScreen extends ViewBottomSheetDialogFragment {
    public final ValueListHolder adapter;
    public final Function1 onRestoreItem;
    public final Function1 onRestoreCloudItem;

    public BackupScreen(Function1 onRestoreItem, Function1 onRestoreCloudItem) {
        this.onRestoreItem = onRestoreItem;
        this.onRestoreCloudItem = onRestoreCloudItem;
        this.adapter = new ValueListHolder(null, 7);
    }

    @Override
    public final View createView() {
        Context requireContext = requireContext();
        return new ProgressListView(requireContext);
    }

    @Override
    public final void setupViews() {
        // Delegate type 1 binds RestoreItem rows and type 0 binds RestoreCloudItem rows, so each
        // must be paired with the ForwardingAction for the same item class, because the handler
        // casts its argument.
        ForwardingAction restoreItemHandler = new ForwardingAction(this, 0);
        ValueListHolder valueListHolder = this.adapter;
        ItemViewDelegate itemViewDelegate = new ItemViewDelegate(restoreItemHandler, 1);
        valueListHolder.register(RestoreItem.class, itemViewDelegate);
        ForwardingAction restoreCloudItemHandler = new ForwardingAction(this, 1);
        valueListHolder.register(RestoreCloudItem.class, new ItemViewDelegate(restoreCloudItemHandler, 0));
        // contentView is expected to be the ProgressListView built by createView; the cast fails
        // otherwise.
        View view = this.contentView;
        ((ProgressListView) view).getListView().setAdapter(valueListHolder);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        CoroutineContext coroutineContext = Dispatchers.getIO();
        CoroutineBuilders.launch(lifecycleScope, coroutineContext, 0, new BackupCoroutine(1, this, null), 2);
    }

    /** Lists the backups again, after a row's restore has started. */
    public final void refresh() {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), 0, new BackupCoroutine(1, this, null), 2);
    }
}
