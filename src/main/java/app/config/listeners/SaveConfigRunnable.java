/*
 * Runs a save through ConfigSaver and can close the screen afterwards. The constructor chosen
 * fixes the type. The ConfigActivity constructor yields type 0, which also refreshes the
 * activity's stored JSON snapshot of its config. The ManagerVBFragment constructor yields type 1,
 * which shows a success snackbar.
 */
package app.config.listeners;

import me.galriZo.databinding.FragmentExtensionManagerBinding;
import me.galriZo.feature.config.ui.ConfigActivity;
import me.galriZo.feature.extension.ui.ManagerVBFragment;
import me.galrizo.normal.R;

import androidx.viewbinding.ViewBinding;
import app.data.AppConfigEntity;
import com.google.android.material.snackbar.Snackbar;
import kotlinx.serialization.json.Json;
import persistence.ConfigSaver;

public final class SaveConfigRunnable implements Runnable {
    public final int type;
    public final ConfigSaver saver;
    public final Object target;
    public final boolean close;

    public SaveConfigRunnable(ConfigSaver configSaver, ConfigActivity configActivity, boolean z) {
        this.type = 0;
        this.saver = configSaver;
        this.target = configActivity;
        this.close = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                ConfigActivity configActivity = (ConfigActivity) this.target;
                this.saver.save();
                // Encoding follows the save, so configJson holds the config as it stands right
                // after saving.
                configActivity.configJson = Json.Default.encodeToString(AppConfigEntity.Companion.serializer(), configActivity.getConfig());
                if (this.close) {
                    configActivity.finish();
                }
                return;
            }
            default: {
                ManagerVBFragment managerVBFragment = (ManagerVBFragment) this.target;
                String message = managerVBFragment.getString(R.string.extension_save_success);
                ViewBinding binding = managerVBFragment.binding;
                // -1 is Snackbar.LENGTH_SHORT; the message is shown before save runs, so it
                // appears even if saving throws.
                Snackbar.make(((FragmentExtensionManagerBinding) binding).rootView, message, -1).show();
                this.saver.save();
                if (this.close) {
                    // Finishes the hosting activity, not just the fragment.
                    managerVBFragment.requireActivity().finish();
                }
                return;
            }
        }
    }

    public SaveConfigRunnable(ManagerVBFragment managerVBFragment, ConfigSaver configSaver, boolean z) {
        this.type = 1;
        this.target = managerVBFragment;
        this.saver = configSaver;
        this.close = z;
    }
}
