/*
 * Flips a checkable menu item and stores its new checked state in the openFloatPreference setting
 * of AppSettings. The item is read back after the flip, so the stored value matches what the menu
 * shows.
 */
package app.extension.config;

import android.view.MenuItem;

import app.config.io.AppSettings;
import app.config.settings.ServiceLocator;

public final class CheckableMenuItemListener implements MenuItem.OnMenuItemClickListener {
    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        menuItem.setChecked(!menuItem.isChecked());
        AppSettings settings = ServiceLocator.getAppSettings();
        boolean isChecked = menuItem.isChecked();
        settings.openFloatPreference.setValue(settings, AppSettings.delegatedProperties[7], isChecked);
        return true;
    }
}
