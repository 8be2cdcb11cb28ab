/*
 * Maps dialog button callbacks to RecordSettingsFragment actions by the type given at
 * construction. Type 0 saves edits with true, type 1 resets, and any other type saves edits with
 * false.
 */
package app.extension.config;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import me.galriZo.feature.extension.ui.RecordSettingsFragment;
import kotlin.Unit;

public final class RecordSettingsDialogCallback implements Function1 {
    public final int type;
    public final RecordSettingsFragment fragment;

    public RecordSettingsDialogCallback(RecordSettingsFragment recordSettingsFragment, int i) {
        this.type = i;
        this.fragment = recordSettingsFragment;
    }

    @Override // functions.Action
    public final Object invoke(Object obj) {
        int i = this.type;
        RecordSettingsFragment recordSettingsFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        // The cast runs before the switch, so an argument that is not a DialogInterface throws
        // ClassCastException whatever the type.
        DialogInterface dialogInterface = (DialogInterface) obj;
        switch (i) {
            case 0:
                recordSettingsFragment.saveEdits(true);
                return unit;
            case 1:
                recordSettingsFragment.reset();
                return unit;
            default:
                recordSettingsFragment.saveEdits(false);
                return unit;
        }
    }
}
