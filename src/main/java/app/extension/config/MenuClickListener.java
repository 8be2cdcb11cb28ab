/*
 * Supplies options menus for several extension fragments, with type choosing both the menu
 * resource and the fragment class that target must be. Types 0 to 4 and the default only inflate a
 * menu and, on menu_save, save the fragment's edits with true. Type 5 drives the manager screen:
 * it shapes the menu from install state and the open-float setting. It also sends the launch,
 * settings and config-saving items to PackageUtils and the fragment.
 */
package app.extension.config;

import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.config.io.AppSettings;
import app.config.io.PackageUtils;
import app.config.settings.ServiceLocator;

import me.galriZo.feature.extension.ui.ClipboardFragment;
import me.galriZo.feature.extension.ui.DisableDialogFragment;
import me.galriZo.feature.extension.ui.ExitFragment;
import me.galriZo.feature.extension.ui.FileMonitorFragment;
import me.galriZo.feature.extension.ui.GuiseSignVBFragment;
import me.galriZo.feature.extension.ui.ManagerVBFragment;
import me.galriZo.feature.extension.ui.RecordSettingsFragment;
import me.galrizo.normal.R;

import app.lazy.Lazy;
import androidx.core.view.MenuProvider;

public final class MenuClickListener implements MenuProvider {
    public final int type;
    public final Fragment target;

    public MenuClickListener(int i, Fragment fragment) {
        this.type = i;
        this.target = fragment;
    }

    @Override // menus.MenuCallbacks
    public final void onCreateMenu(final Menu menu, final MenuInflater menuInflater) {
        switch (this.type) {
            // Types 0 (ClipboardFragment) and 1 (DisableDialogFragment) share menu_clipboard;
            // types 2, 3 and the default share menu_file_monitor.
            case 0:
                menuInflater.inflate(R.menu.menu_clipboard, menu);
                return;
            case 1:
                menuInflater.inflate(R.menu.menu_clipboard, menu);
                return;
            case 2:
                menuInflater.inflate(R.menu.menu_file_monitor, menu);
                return;
            case 3:
                menuInflater.inflate(R.menu.menu_file_monitor, menu);
                return;
            case 4:
                menuInflater.inflate(R.menu.menu_extension_guise_sign, menu);
                return;
            case 5: {
                Lazy lazy = PackageUtils.packageManager;
                ManagerVBFragment managerVBFragment = (ManagerVBFragment) this.target;
                // The install check runs before inflating so the removals below can use it; it
                // yields false on any lookup error.
                boolean isInstalled = PackageUtils.isInstalled(managerVBFragment.getExtensionConfig().getPackageName());
                menuInflater.inflate(R.menu.menu_extension_manager, menu);
                MenuItem openFloatItem = menu.findItem(R.id.menu_open_float);
                AppSettings appSettings = ServiceLocator.getAppSettings();
                // The checked state comes from openFloatPreference, read with delegated property
                // index 7 of AppSettings, and must be a Boolean.
                openFloatItem.setChecked((Boolean) appSettings.openFloatPreference.getValue(appSettings, AppSettings.delegatedProperties[7]));
                menu.findItem(R.id.menu_open_float).setOnMenuItemClickListener(new CheckableMenuItemListener());
                // The launch intent is looked up but not used; the relaunch entry is always hidden.
                ((PackageManager) PackageUtils.packageManager.getValue())
                        .getLaunchIntentForPackage(managerVBFragment.getExtensionConfig().getPackageName());
                menu.removeItem(R.id.menu_relaunch);
                // When the package is not installed, force stop, app info and launch are removed,
                // so the menu offers no item that acts on the app.
                if (!isInstalled) {
                    menu.removeItem(R.id.menu_force_stop);
                    menu.removeItem(R.id.menu_relaunch);
                    menu.removeItem(R.id.menu_app_info);
                    menu.removeItem(R.id.menu_launch);
                }
                return;
            }
            default:
                menuInflater.inflate(R.menu.menu_file_monitor, menu);
                return;
        }
    }

    @Override // menus.MenuCallbacks
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // Types other than 5 return false even after handling menu_save, so the selection is left
        // unconsumed. Type 5 returns true for the items it matches.
        switch (this.type) {
            case 0:
                if (menuItem.getItemId() == R.id.menu_save) {
                    ((ClipboardFragment) this.target).saveEdits(true);
                }
                return false;
            case 1:
                if (menuItem.getItemId() == R.id.menu_save) {
                    ((DisableDialogFragment) this.target).saveEdits(true);
                }
                return false;
            case 2:
                if (menuItem.getItemId() == R.id.menu_save) {
                    ((ExitFragment) this.target).saveEdits(true);
                }
                return false;
            case 3:
                if (menuItem.getItemId() == R.id.menu_save) {
                    ((FileMonitorFragment) this.target).saveEdits(true);
                }
                return false;
            case 4:
                if (menuItem.getItemId() == R.id.menu_save) {
                    // Type 4 saves through a static helper that takes the fragment, still passing
                    // true.
                    GuiseSignVBFragment.saveChanges((GuiseSignVBFragment) this.target, true);
                }
                return false;
            case 5:
                ManagerVBFragment managerVBFragment = (ManagerVBFragment) this.target;
                int itemId = menuItem.getItemId();
                if (itemId == R.id.menu_launch) {
                    // prepareLaunch runs on the fragment before launchApp; a missing package then
                    // starts nothing silently, while other failures show the launch-failed toast.
                    ManagerVBFragment.prepareLaunch(managerVBFragment);
                    Lazy lazy = PackageUtils.packageManager;
                    String packageName = managerVBFragment.getExtensionConfig().getPackageName();
                    PackageUtils.launchApp(managerVBFragment.requireContext(), packageName);
                } else if (itemId == R.id.menu_save_config) {
                    // The config is saved with false, unlike the true that the other types pass.
                    managerVBFragment.saveConfig(false);
                } else if (itemId == R.id.menu_force_stop) {
                    // Force stop does not stop the app here: it runs prepareLaunch and then opens
                    // the system app-details screen for the package.
                    ManagerVBFragment.prepareLaunch(managerVBFragment);
                    Lazy lazy2 = PackageUtils.packageManager;
                    PackageUtils.openAppSettings(managerVBFragment.requireContext(), managerVBFragment.getExtensionConfig().getPackageName());
                } else if (itemId == R.id.menu_relaunch) {
                    // Relaunch only calls prepareLaunch.
                    ManagerVBFragment.prepareLaunch(managerVBFragment);
                } else if (itemId == R.id.menu_app_info) {
                    Lazy lazy3 = PackageUtils.packageManager;
                    PackageUtils.openAppSettings(managerVBFragment.requireContext(), managerVBFragment.getExtensionConfig().getPackageName());
                } else {
                    // Items this type does not recognize return false, so other menu handlers can
                    // still process them.
                    return false;
                }
                return true;
            default:
                if (menuItem.getItemId() == R.id.menu_save) {
                    ((RecordSettingsFragment) this.target).saveEdits(true);
                }
                return false;
        }
    }
}
