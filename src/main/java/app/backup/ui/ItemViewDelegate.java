/*
 * A list delegate whose viewType picks both the row view that createView builds and how bind fills
 * it. Types 0 and 1 show cloud and local restore entries in a TimeItemView, 2 an editable
 * InputRow, 3 an ExtensionItem with a switch, and any other value an ExtensionSubNextItem.
 * createView and bind must agree on viewType, since bind casts the view and the item without
 * checks.
 */
package app.backup.ui;

import android.content.Context;
import android.view.View;

import app.config.listeners.ClickHandler;
import app.dispatch.ActionClickListener;
import app.extension.ExtensionSubItemView;
import app.extension.TextSwitchItemView;
import app.extension.config.ExtensionItem;
import app.extension.config.ExtensionSubNextItem;
import app.ui.TimeItemView;
import app.ui2.InputWatcher;
import app.ui4.InputRow;

import me.galrizo.normal.R;

import app.adapter.ItemDelegate;

public final class ItemViewDelegate extends ItemDelegate {
    // Selects which row view is created and which item type is bound to it.
    public final int viewType;
    /**
     * BackupScreen passes a ForwardingAction here, which is a one-argument function.
     */
    public final kotlin.Function callback;

    public ItemViewDelegate(kotlin.Function callback, int viewType) {
        super(1);
        this.viewType = viewType;
        this.callback = callback;
    }

    @Override
    public final View createView(Context context) {
        switch (viewType) {
            // Types 0 and 1 build the same view class; they differ only in how bind fills it.
            case 0:
                return new TimeItemView(context);
            case 1:
                return new TimeItemView(context);
            case 2:
                return new InputRow(context);
            case 3:
                return new TextSwitchItemView(context);
            default:
                return new ExtensionSubItemView(context);
        }
    }

    @Override
    public final void bind(View view, Object item) {
        switch (viewType) {
            case 0: {
                TimeItemView timeItemView = (TimeItemView) view;
                RestoreCloudItem restoreCloudItem = (RestoreCloudItem) item;
                timeItemView.getDesc().setText(restoreCloudItem.name);
                timeItemView.getTime().setText(restoreCloudItem.time);
                // The cloud icon and ActionClickListener code 1 mark cloud rows, while local rows
                // use the storage icon and code 2.
                timeItemView.getIcon().setImageResource(R.drawable.ic_cloud_done_24);
                timeItemView.setOnClickListener(new ActionClickListener(this, 1, restoreCloudItem));
                return;
            }
            case 1: {
                TimeItemView timeItemView = (TimeItemView) view;
                RestoreItem restoreItem = (RestoreItem) item;
                timeItemView.getDesc().setText(restoreItem.name);
                timeItemView.getTime().setText(restoreItem.time);
                timeItemView.getIcon().setImageResource(R.drawable.ic_storage_24);
                timeItemView.setOnClickListener(new ActionClickListener(this, 2, restoreItem));
                return;
            }
            case 2: {
                InputRow inputRow = (InputRow) view;
                String str = (String) item;
                // The helper text shows the bound string, and the same string is handed to the new
                // watcher.
                inputRow.getTextInputLayout().setHelperText(str);
                // A recycled row drops the watcher of the string it was bound to before.
                if (inputRow.getTag() instanceof InputWatcher) {
                    inputRow.getEditText().removeTextChangedListener((InputWatcher) inputRow.getTag());
                }
                // The watcher is kept in the row's tag so the next bind can find and remove it;
                // without this, edits on a reused row would also fire the watchers of earlier
                // strings.
                InputWatcher watcher = new InputWatcher(this, 0, str);
                inputRow.setTag(watcher);
                inputRow.getEditText().addTextChangedListener(watcher);
                return;
            }
            case 3: {
                TextSwitchItemView textSwitchItemView = (TextSwitchItemView) view;
                ExtensionItem extensionItem = (ExtensionItem) item;
                textSwitchItemView.getTitle().setText(extensionItem.getTitle());
                textSwitchItemView.getDesc().setText(extensionItem.getDesc());
                // The switch state is set from the item on every bind, so a reused row does not
                // show the previous item's state.
                textSwitchItemView.getSwitch().setChecked(extensionItem.getChecked());
                textSwitchItemView.setOnClickListener(new ClickHandler(textSwitchItemView, this, extensionItem, 1));
                return;
            }
            default: {
                ExtensionSubItemView extensionSubItemView = (ExtensionSubItemView) view;
                ExtensionSubNextItem extensionSubNextItem = (ExtensionSubNextItem) item;
                extensionSubItemView.getTitle().setText(extensionSubNextItem.getTitle());
                extensionSubItemView.getDesc().setText(extensionSubNextItem.getDesc());
                // Every view type above 3 lands here and uses ActionClickListener code 13.
                extensionSubItemView.setOnClickListener(new ActionClickListener(this, 13, extensionSubNextItem));
                return;
            }
        }
    }
}
