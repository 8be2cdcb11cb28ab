/*
 * Runs one callback on a DisableDialogFragment, with the type fixed at construction choosing the
 * action. Types 0 and 2 save edits with true or false, 1 closes the dialog, 3 reports a dismissed
 * chip, and any other value reports a selected chip.
 */
package app.extension.config;

import me.galriZo.feature.extension.ui.DisableDialogFragment;

import com.google.android.material.chip.Chip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogClickHandler implements Function1 {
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
                this.target.saveEdits(true);
                break;
            case 1:
                this.target.closeDialog();
                break;
            case 2:
                this.target.saveEdits(false);
                break;
            case 3:
                // Only types 3 and above read the argument, which must then be a Chip or the cast
                // throws; the other types ignore it.
                this.target.onEventDismissed((Chip) obj);
                break;
            default:
                this.target.onEventSelected((Chip) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
