/*
 * Forwards a key and a checked flag from a two-argument callback to the fragment's
 * handleItemChange, and both type branches do the same thing. The key must be a String and the
 * flag a Boolean, or the casts throw. A null flag fails when it is unboxed.
 */
package app.extension.config;

import kotlin.jvm.functions.Function2;
import me.galriZo.feature.extension.ui.ManagerVBFragment;
import kotlin.Unit;

public final class ManagerToggleCallback implements Function2 {
    public final int type;
    public final ManagerVBFragment fragment;

    public ManagerToggleCallback(ManagerVBFragment managerVBFragment, int i) {
        this.type = i;
        this.fragment = managerVBFragment;
    }

    @Override // functions.Function2
    public final Object invoke(Object key, Object checked) {
        String str = (String) key;
        boolean booleanValue = ((Boolean) checked).booleanValue();
        switch (this.type) {
            case 0:
                this.fragment.handleItemChange(str, booleanValue);
                return Unit.INSTANCE;
            default:
                this.fragment.handleItemChange(str, booleanValue);
                return Unit.INSTANCE;
        }
    }
}
