/*
 * Ties the enabled state of the layout's getInsertEnviVar view to focus: it is enabled while the
 * watched view has focus and disabled when focus leaves. Both types take the same action.
 */
package app.config.listeners;

import android.view.View;

import app.ui4.HookConfigLayout;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    public final HookConfigLayout layout;

    public FocusChangeListener(HookConfigLayout hookConfigLayout, int i) {
        this.type = i;
        this.layout = hookConfigLayout;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.type) {
            case 0:
                this.layout.getInsertEnviVar().setEnabled(z);
                return;
            default:
                this.layout.getInsertEnviVar().setEnabled(z);
                return;
        }
    }
}
