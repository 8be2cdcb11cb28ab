/*
 * Handles clicks on an ExtensionModelFragment's dialog buttons, with the behavior chosen by the
 * type fixed at construction. Type 0 starts an ExtensionAction for the fragment's EditorViewModel
 * on the IO dispatcher inside the view model's scope, then closes the dialog. Every other type
 * only closes the dialog.
 */
package app.extension.config;

import android.view.View;

import app.template.EditorViewModel;
import app.template.ExtensionAction;
import kotlinx.coroutines.CoroutineScope;
import rc.AppConfig;
import rc.CoroutineBuilders;
import scheduling.Dispatchers;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final ExtensionModelFragment fragment;

    public ActionClickListener(ExtensionModelFragment extensionModelFragment, int i) {
        this.type = i;
        this.fragment = extensionModelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ExtensionModelFragment extensionModelFragment = this.fragment;
        switch (i) {
            case 0:
                EditorViewModel editorViewModel = extensionModelFragment.getViewModel();
                CoroutineScope request = androidx.lifecycle.ViewModelKt.getViewModelScope(editorViewModel);
                kotlinx.coroutines.Dispatchers dispatcherHolder = AppConfig.defaultContext;
                // The work is launched on the IO dispatcher, so the click returns at once and the
                // dialog is dismissed without waiting for the action to finish.
                CoroutineBuilders.launch(request, Dispatchers.IO, 0, new ExtensionAction(editorViewModel, null, 0), 2);
                extensionModelFragment.dismissDialog();
                return;
            default:
                extensionModelFragment.dismissDialog();
                return;
        }
    }
}
