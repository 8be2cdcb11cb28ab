/*
 * Handles long clicks for three owners, with type deciding what target holds: type 0 an
 * ExtensionFragment, 1 a StringListAdapter and any other value a DialogCallbacks. Each branch
 * returns true, consuming the long click.
 */
package app.extension.config;

import android.content.Intent;
import android.view.View;

import me.galriZo.feature.applist.ui.AppListActivity;
import me.galrizo.normal.R;

import dialog.DialogCallbacks;
import app.data.ExtensionConfig;

public final class LongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Object target;

    public LongClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0: {
                ExtensionFragment fragment = (ExtensionFragment) this.target;
                Intent intent = new Intent(fragment.requireActivity(), AppListActivity.class);
                // The isFromAssist extra is set to true before the intent goes through the
                // fragment's appListLauncher.
                intent.putExtra("isFromAssist", true);
                fragment.appListLauncher.launch(intent);
                return true;
            }
            // The clicked view must carry an Integer tag under item_hook_mode, which is passed
            // with a second argument of 1 to the adapter's dispatchLambda.
            case 1:
                ((StringListAdapter) this.target).dispatchLambda.invoke((Integer) view.getTag(R.id.item_hook_mode), 1);
                return true;
            default:
                DialogCallbacks dialog = (DialogCallbacks) this.target;
                // The view must carry an ExtensionConfig tag under item_extension_config, which is
                // handed to onConfigClick.
                ExtensionConfig config = (ExtensionConfig) view.getTag(R.id.item_extension_config);
                dialog.onConfigClick.invoke(config);
                return true;
        }
    }
}
