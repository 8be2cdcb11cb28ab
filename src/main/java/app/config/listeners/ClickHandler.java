/*
 * Routes clicks by type: 0 opens a grid picker for a config dialog, and any other type flips an
 * extension switch. The three Object slots are cast according to the type on each click, so a
 * mismatched setup fails only when the view is clicked.
 */
package app.config.listeners;

import android.view.View;

import app.backup.ui.ItemViewDelegate;
import app.config.ui.DialogActionHandler;
import app.extension.TextSwitchItemView;
import app.extension.config.ExtensionItem;
import app.extension.config.ManagerToggleCallback;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ConfigDialogFragment configDialogFragment = (ConfigDialogFragment) this.first;
                String[] strArr = (String[]) this.second;
                int[] iArr = (int[]) this.third;
                // The picker gets the dialog's mode, the labels and a type 6 action handler over
                // the same labels and ints, and is shown on the activity's fragment manager under
                // the tag "config".
                new GridSectionView(configDialogFragment.mode, strArr, new DialogActionHandler(configDialogFragment, strArr, iArr, 6))
                        .show(configDialogFragment.getActivity().getSupportFragmentManager(), "config");
                return;
            }
            default: {
                // Toggles the extension's switch and reports the new state
                TextSwitchItemView itemView = (TextSwitchItemView) this.first;
                ItemViewDelegate delegate = (ItemViewDelegate) this.second;
                ExtensionItem item = (ExtensionItem) this.third;
                // Flipping the switch first means both later reads see the new state, so the
                // callback and the item always receive the same value.
                itemView.getSwitch().setChecked(!itemView.getSwitch().isChecked());
                ((ManagerToggleCallback) delegate.callback).invoke(item.getTag(), itemView.getSwitch().isChecked());
                item.setChecked(itemView.getSwitch().isChecked());
                return;
            }
        }
    }
}
