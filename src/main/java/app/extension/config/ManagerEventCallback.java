package app.extension.config;

import android.content.DialogInterface;

import functions.Action;
import me.galriZo.feature.extension.ui.ManagerVBFragment;
import runtime.Unit;
import state.ManagerState;

/**
 * The kind of obj depends on type: a ManagerState for 0, a DialogInterface for 1 to 3, and a
 * package name String for 4 and above.
 */
public final class ManagerEventCallback implements Action {
    public final int type;
    public final ManagerVBFragment fragment;

    public ManagerEventCallback(ManagerVBFragment managerVBFragment, int i) {
        this.type = i;
        this.fragment = managerVBFragment;
    }

    @Override // functions.Action
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                ManagerState managerState = (ManagerState) obj;
                // A null state throws here instead of being stored.
                managerState.getClass();
                this.fragment.state = managerState;
                return unit;
            }
            case 1: {
                DialogInterface dialogInterface = (DialogInterface) obj;
                // Types 1 and 3 turn the busy state on and off. Type 2 reloads.
                this.fragment.setBusy(true);
                return unit;
            }
            case 2: {
                DialogInterface dialogInterface = (DialogInterface) obj;
                this.fragment.reload();
                return unit;
            }
            case 3: {
                DialogInterface dialogInterface = (DialogInterface) obj;
                this.fragment.setBusy(false);
                return unit;
            }
            case 4:
                this.fragment.onPackageSelected((String) obj);
                return unit;
            default:
                this.fragment.onPackageSelected((String) obj);
                return unit;
        }
    }
}
