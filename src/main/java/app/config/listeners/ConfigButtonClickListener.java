/*
 * Handles three buttons of ConfigActivity by type: 0 drops the last config item and refreshes the
 * list, 1 launches the app picker through the activity's launcher, and any other type starts
 * adding a config, either through a confirmation dialog or straight into the editor.
 */
package app.config.listeners;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import me.galriZo.feature.applist.ui.AppListActivity;
import me.galriZo.feature.config.ui.ConfigActivity;

import model.ConfigItem;

import app.dispatch.ServiceFactory;

public final class ConfigButtonClickListener implements View.OnClickListener {
    public final int type;
    public final ConfigActivity activity;

    public ConfigButtonClickListener(ConfigActivity configActivity, int i) {
        this.type = i;
        this.activity = configActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ConfigActivity configActivity = this.activity;
                ArrayList items = configActivity.items;
                // Removes only the final entry; on an empty list ArrayList.remove(-1) throws
                // IndexOutOfBoundsException.
                items.remove(items.size() - 1);
                // The adapter gets the same list again, and notifyDataSetChanged redraws every row
                // because no specific position change is reported.
                configActivity.getAdapter().setData(configActivity.items);
                configActivity.getAdapter().notifyDataSetChanged();
                return;
            }
            case 1: {
                ConfigActivity configActivity2 = this.activity;
                configActivity2.launcher.launch(new Intent(configActivity2, AppListActivity.class));
                return;
            }
            default: {
                ConfigActivity configActivity3 = this.activity;
                configActivity3.dialogShown = false;
                if (configActivity3.appSettings().isConfirmRequired()) {
                    ConfigItem configItem = new ConfigItem();
                    // The dialog edits a fresh empty ConfigItem, reports back through a type 2
                    // activity callback and is shown under the tag "ADD".
                    ConfigDialogFragment configDialogFragment = new ConfigDialogFragment(configItem, new ConfigActivityCallback(configActivity3, 2), new ServiceFactory(15));
                    configDialogFragment.show(configActivity3.getSupportFragmentManager(), "ADD");
                } else {
                    configActivity3.openEditor(null);
                }
                return;
            }
        }
    }
}
