/*
 * Routes a click to the behaviour chosen by the action code fixed at construction, casting owner
 * and payload to the types that behaviour expects. Several cases read a position or item stored as
 * a tag on a list row's view. Others pass an item bound at construction to a callback held by an
 * adapter, delegate, fragment or owner. The rest change state directly: they toggle selections on
 * config entries, update a toolbar or the home screen, copy text to the clipboard, launch an APK
 * picker or start a background save. The listener keeps no state besides its three final fields.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelKt;

import recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import me.galriZo.core.base.BaseActivity;
import me.galriZo.databinding.ActivityConfigBinding;
import me.galriZo.databinding.FragmentConfigImExportBinding;
import me.galriZo.databinding.FragmentHomeBinding;
import me.galriZo.feature.config.ui.ConfigActivity;
import me.galriZo.feature.extension.ui.GuiseSignVBFragment;
import me.galrizo.normal.R;

import app.extension.config.ManagerEventCallback;
import app.extension.config.ExtensionListFragment;
import app.extension.config.ExtensionTask;
import app.extension.config.ExtensionSubNextItem;
import app.extension.config.ExtensionSubItem;
import app.backup.ui.ItemViewDelegate;
import app.backup.ui.RestoreItem;
import app.backup.ui.RestoreCloudItem;
import app.backup.ui.ForwardingAction;
import app.config.listeners.ConfigHolder;
import app.config.listeners.HookConfigActions;
import app.config.tags.CheckItemViewHolder;
import app.config.tags.CheckItemAdapter;
import app.config.tags.ConfigTagAdapter;
import app.config.tags.ConfigTagViewHolder;
import app.ui2.ItemAdapter;
import app.ui3.ActionPageHost;
import app.ui3.PageHost;
import app.config.store.ConfigFileStore;
import app.template.EditorViewModel;
import app.extension.ExtensionInfo;
import app.install.InstallViewModel;
import rc.CoroutineBuilders;
import kotlin.collections.CollectionsKt;
import re.HomeFragment;
import recordlist.SingleValueViewHolder;
import recordlist.TextViewHolder;
import recordlist.RecordTextAdapter;
import calltrace.records.RecordItem;
import calltrace.records.DetailItem;
import ve.RecordDetailHandler;
import app.record.RecordOwner;
import app.applist.adapter.AppListAdapter;
import app.applist.adapter.AppViewHolder;
import od.ConfigStorage;
import od.ConfigEntry;
import models.AppItem;
import app.data.CollectionEntity;
import app.data.ExtensionConfig;
import app.data.AppConfigEntity;
import app.coroutines2.JsonCacheWriter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Object whose members the chosen case uses. Its real type depends on action, and a mismatch
     * only shows as a ClassCastException when the view is clicked, not when the listener is built.
     */
    public final Object owner;
    public final Object payload;
    /**
     * Selects the case in onClick: values 0 to 18 have their own branch, and every other value
     * takes the default branch.
     */
    public final int action;

    /**
     * Argument order is owner, action, payload, unlike the field order. Nothing is checked here,
     * so the types must already match what the case for action casts to.
     */
    public ActionClickListener(Object owner, int action, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts as null so case 16 can tell a RecordItem tag apart from any other or absent tag.
        RecordItem recordItem = null;
        switch (this.action) {
            case 0:
                PermissionViewHolder permissionViewHolder = (PermissionViewHolder) this.owner;
                PermissionAdapter permissionAdapter = (PermissionAdapter) this.payload;
                // The row's position is kept as an Integer tag on the item view under
                // item_permission_grant_position and looked up in the adapter at click time.
                PermissionItem permissionItem =
                        (PermissionItem) permissionAdapter.getItem((Integer) permissionViewHolder.itemView.getTag(R.id.item_permission_grant_position));
                CompoundButton compoundButton = permissionViewHolder.checkBox;
                // The box is flipped first so isChecked on the next line already reports the new
                // state; an unchecked box that gets clicked sends true for the package.
                compoundButton.setChecked(!compoundButton.isChecked());
                permissionAdapter.dispatcher.invoke(permissionItem.packageName, compoundButton.isChecked());
                return;
            // The restore item is bound when the listener is built, so the callback receives that
            // item rather than one looked up from the row.
            case 1:
                ((ForwardingAction) ((ItemViewDelegate) this.owner).callback)
                    .invoke((RestoreCloudItem) this.payload);
                return;
            case 2:
                ((ForwardingAction) ((ItemViewDelegate) this.owner).callback)
                    .invoke((RestoreItem) this.payload);
                return;
            case 3:
                // Both the activity and its button come from construction; the clicked view is
                // passed along as the third argument.
                BaseActivity.onImageButtonClick(
                    (BaseActivity) this.owner,
                    (ImageButton) this.payload,
                    view);
                return;
            case 4:
                ConfigActivity configActivity = (ConfigActivity) this.owner;
                ActivityConfigBinding activityConfigBinding = (ActivityConfigBinding) this.payload;
                // Marks the config as edited and expands the app bar.
                configActivity.edited = true;
                activityConfigBinding.appBar.setExpanded(true);
                return;
            case 5:
                ConfigHolder configHolder = (ConfigHolder) this.owner;
                FragmentConfigImExportBinding fragmentConfigImExportBinding = (FragmentConfigImExportBinding) this.payload;
                boolean allSelected = configHolder.allSelected;
                ArrayList arrayList = configHolder.configs;
                // allSelected is only ever set to true in this case, so after the first click
                // every later click inverts. Example: with three entries of which one is selected,
                // the first click selects all three and relabels the button, the second leaves
                // none selected, and the third selects all again.
                if (allSelected) {
                    // Everything is already selected: invert each item's selection.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ConfigStorage configStorage = (ConfigStorage) it.next();
                        configStorage.selected ^= true;
                    }
                    // The same list is assigned back to the adapter and refreshed so the rows
                    // redraw with the flipped flags.
                    configHolder.getAdapter().items = arrayList;
                    configHolder.getAdapter().refresh();
                    return;
                }
                configHolder.allSelected = true;
                String invertSelectionText = configHolder.loadString(R.string.config_dialog_button_invert_selection);
                fragmentConfigImExportBinding.selectAll.setText(invertSelectionText);
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ConfigStorage configStorage2 = (ConfigStorage) it2.next();
                    configStorage2.selected = true;
                }
                configHolder.getAdapter().items = arrayList;
                configHolder.getAdapter().refresh();
                return;
            case 6:
                BaseViewHolder baseViewHolder = (ConfigTagViewHolder) this.owner;
                ConfigTagAdapter configTagAdapter = (ConfigTagAdapter) this.payload;
                // The tag is passed to onTagClick as an Integer without unboxing, so a missing tag
                // arrives as null.
                Integer num2 = (Integer) baseViewHolder.itemView.getTag(R.id.item_position);
                configTagAdapter.onTagClick.invoke(num2);
                return;
            case 7:
                CheckItemViewHolder checkItemViewHolder = (CheckItemViewHolder) this.owner;
                CheckItemAdapter checkItemAdapter = (CheckItemAdapter) this.payload;
                Integer num3 = (Integer) checkItemViewHolder.itemView.getTag(R.id.item_in_export_config_position);
                // Unboxing here requires the item_in_export_config_position tag to be set on the
                // row.
                int position = num3;
                ConfigStorage configStorage3 = (ConfigStorage) checkItemAdapter.items.get(position);
                // The checkbox is set from the old stored value negated before the stored flag
                // flips, so both end in the same state. Example: stored false gives a checked box,
                // the stored flag becomes true, and onCheckedChange gets true with the position.
                checkItemViewHolder.checkBox.setChecked(!configStorage3.selected);
                ((ConfigStorage) checkItemAdapter.items.get(position)).selected =
                    !((ConfigStorage) checkItemAdapter.items.get(position)).selected;
                checkItemAdapter.onCheckedChange.invoke(((ConfigStorage) checkItemAdapter.items.get(position)).selected, num3);
                return;
            case 8:
                ItemAdapter itemAdapter = (ItemAdapter) this.owner;
                CollectionEntity collectionEntity = (CollectionEntity) this.payload;
                ((HookConfigActions) itemAdapter.itemCallback).invoke(collectionEntity);
                return;
            case 9:
                PageHost pageHost = (ActionPageHost) this.owner;
                View.OnClickListener onClickListener = (View.OnClickListener) this.payload;
                // Run the wrapped action, then dismiss the host.
                onClickListener.onClick(view);
                pageHost.dismiss(1);
                return;
            case 10:
                ExtensionListFragment extensionListFragment = (ExtensionListFragment) this.owner;
                ExtensionConfig extensionConfig = (ExtensionConfig) this.payload;
                if (((ConfigFileStore) new ServiceFactory(24).invoke()).contains(extensionConfig.getKey())) {
                    new ExtensionTask(extensionListFragment).nextTime(extensionConfig);
                    return;
                } else {
                    new ExtensionTask(extensionListFragment).nextTime(extensionConfig);
                    return;
                }
            case 11:
                GuiseSignVBFragment guiseSignVBFragment = (GuiseSignVBFragment) this.owner;
                ExtensionInfo extensionInfo = (ExtensionInfo) this.payload;
                ((InstallViewModel) guiseSignVBFragment.installViewModel.getValue()).pendingExtension = extensionInfo;
                guiseSignVBFragment.apkPicker.launch(new String[]{"application/vnd.android.package-archive"});
                return;
            case 12:
                ItemAdapter itemAdapter2 = (ItemAdapter) this.owner;
                ExtensionSubItem extensionSubItem = (ExtensionSubItem) this.payload;
                ((ManagerEventCallback) itemAdapter2.subItemCallback).invoke(extensionSubItem.getTag());
                return;
            case 13:
                ItemViewDelegate itemViewDelegate = (ItemViewDelegate) this.owner;
                ExtensionSubNextItem extensionSubNextItem = (ExtensionSubNextItem) this.payload;
                ManagerEventCallback managerEventCallback = (ManagerEventCallback) itemViewDelegate.callback;
                managerEventCallback.invoke("record");
                return;
            case 14:
                FragmentHomeBinding fragmentHomeBinding = (FragmentHomeBinding) this.owner;
                HomeFragment homeFragment = (HomeFragment) this.payload;
                // The progress bar is shown and the done button hidden while the new order is
                // saved; the action button is shown again.
                fragmentHomeBinding.progressBar.setVisibility(View.VISIBLE);
                fragmentHomeBinding.sortDone.setVisibility(View.GONE);
                fragmentHomeBinding.fab.setVisibility(View.VISIBLE);
                EditorViewModel editorViewModel = homeFragment.getEditorViewModel();
                ArrayList list = homeFragment.getSortedConfigs();
                // collectionSizeOrDefault returns the list's size for a collection, so the new
                // list is sized to the number of entries.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    // Only the config inside each sorted entry is saved, kept in the sorted order.
                    arrayList2.add(((ConfigEntry) it3.next()).config);
                }
                AppConfigEntity[] appConfigEntities = (AppConfigEntity[]) arrayList2.toArray(new AppConfigEntity[0]);
                // The array is copied before it is handed to the coroutine, so the writer gets its
                // own array rather than the one built above.
                AppConfigEntity[] appConfigEntitiesCopy = Arrays.copyOf(appConfigEntities, appConfigEntities.length);
                // The save runs in the view model's scope, so it carries on after this handler
                // returns and is cancelled if the view model is cleared.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(editorViewModel), null, 0, new JsonCacheWriter(editorViewModel, appConfigEntitiesCopy, false, null), 3);
                // Drag sorting is turned off straight away, without waiting for the save to
                // finish.
                homeFragment.setDragSortEnabled(false);
                return;
            case 15:
                HomeFragment homeFragment2 = (HomeFragment) this.owner;
                AppConfigEntity appConfigEntity = (AppConfigEntity) this.payload;
                if (homeFragment2.getConfigStore().contains(appConfigEntity.getKey())) {
                    homeFragment2.startConfigEditor(appConfigEntity);
                    return;
                } else {
                    homeFragment2.startConfigEditor(appConfigEntity);
                    return;
                }
            case 16:
                TextViewHolder textViewHolder = (TextViewHolder) this.owner;
                RecordTextAdapter recordTextAdapter = (RecordTextAdapter) this.payload;
                // Despite the key name, this tag is expected to hold the RecordItem itself rather
                // than a position.
                Object tag4 = textViewHolder.itemView.getTag(R.id.item_print_position);
                if (tag4 instanceof RecordItem) {
                    recordItem = (RecordItem) tag4;
                }
                if (recordItem != null) {
                    recordTextAdapter.callback.invoke(recordItem);
                    return;
                }
                return;
            case 17:
                RecordOwner recordOwner = (RecordOwner) this.owner;
                DetailItem callRecord = (DetailItem) this.payload;
                ((RecordDetailHandler) recordOwner.callback).invoke(callRecord);
                return;
            case 18:
                SingleValueViewHolder singleValueViewHolder = (SingleValueViewHolder) this.owner;
                DetailItem callRecord2 = (DetailItem) this.payload;
                // The string is the value of Context.CLIPBOARD_SERVICE, so the service is a
                // ClipboardManager; the detail's value replaces the primary clip as plain text.
                Object systemService = singleValueViewHolder.itemView.getContext().getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("label", callRecord2.value));
                return;
            // Every action value without its own case lands here, so any unexpected code is
            // handled as a click on an app list row.
            default:
                // The item is cast straight from the tag, so a missing tag reaches the callback
                // as null.
                AppViewHolder appListViewHolder = (AppViewHolder) this.owner;
                AppListAdapter appListAdapter = (AppListAdapter) this.payload;
                AppItem selectTag = (AppItem) appListViewHolder.itemView.getTag(R.id.item_select_position);
                appListAdapter.data.invoke(selectTag);
                return;
        }
    }
}
