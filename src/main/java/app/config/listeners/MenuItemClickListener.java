/*
 * Handles the config dialog's popup menu: the two known items toggle their own check state and
 * persist it in AppSettings. Every click, known or not, is reported as handled by returning true.
 */
package app.config.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.config.io.AppSettings;
import androidx.viewbinding.ViewBinding;
import me.galriZo.databinding.FragemntConfigDialogBinding;
import me.galrizo.normal.R;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ConfigDialogFragment fragment;

    public MenuItemClickListener(ConfigDialogFragment configDialogFragment) {
        this.fragment = configDialogFragment;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.autoXParam) {
            if (menuItem.getItemId() != R.id.show_desc) {
                return true;
            }
            menuItem.setChecked(!menuItem.isChecked());
            AppSettings settings = this.fragment.appSettings();
            settings.setShowDesc(menuItem.isChecked());
            ViewBinding binding = this.fragment.binding;
            ((FragemntConfigDialogBinding) binding).configItemDescInput.setVisibility(menuItem.isChecked() ? 0 : 8);
            return true;
        }
        // The autoXParam item only stores the flag; no view in the dialog is touched.
        menuItem.setChecked(!menuItem.isChecked());
        AppSettings settings = this.fragment.appSettings();
        settings.setAutoXParam(menuItem.isChecked());
        return true;
    }
}
