package app.extension.config;

import me.galriZo.feature.extension.ui.DisableDialogFragment;

import core.Unit;
import event.ExtensionEvent;
import functions.Callback;

/**
 * Types 0 and 2 switch saving on and off, and 1 closes the dialog. Type 3 and the default need obj
 * to be an ExtensionEvent, or the cast throws. Always returns Unit.
 */
public final class DialogClickHandler implements Callback {
    public final int type;
    public final DisableDialogFragment target;

    public DialogClickHandler(DisableDialogFragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                this.target.setSaveEnabled(true);
                break;
            case 1:
                this.target.closeDialog();
                break;
            case 2:
                this.target.setSaveEnabled(false);
                break;
            case 3:
                this.target.onEventDismissed((ExtensionEvent) obj);
                break;
            default:
                this.target.onEventSelected((ExtensionEvent) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
