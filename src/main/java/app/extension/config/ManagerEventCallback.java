/*
 * Adapts ManagerVBFragment actions to single-argument callbacks, with the action chosen by the
 * type given at construction. Type 0 receives a ManagerState and stores it on the fragment. Types
 * 1 to 3 receive a DialogInterface they ignore and either save the config, finish the host
 * activity or finish the page. Type 4 and any other type open a sub page named by the String
 * argument.
 */
package app.extension.config;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import me.galriZo.feature.extension.ui.ManagerVBFragment;
import kotlin.Unit;
import model.ManagerState;

public final class ManagerEventCallback implements Function1 {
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
                // getClass() throws a NullPointerException on a null state, so this path never
                // stores null on the fragment.
                managerState.getClass();
                this.fragment.state = managerState;
                return unit;
            }
            case 1: {
                DialogInterface dialogInterface = (DialogInterface) obj;
                // The exit dialog's buttons: 1 saves and closes, 2 closes unsaved, 3 stays.
                this.fragment.saveConfig(true);
                return unit;
            }
            case 2: {
                DialogInterface dialogInterface = (DialogInterface) obj;
                this.fragment.requireActivity().finish();
                return unit;
            }
            case 3: {
                DialogInterface dialogInterface = (DialogInterface) obj;
                this.fragment.finishPage();
                return unit;
            }
            case 4:
                this.fragment.openSubPage((String) obj);
                return unit;
            default:
                this.fragment.openSubPage((String) obj);
                return unit;
        }
    }
}
