/*
 * Keeps ConfigActivity's selected hook mode in step with a spinner: each selection maps the
 * spinner position through ids to a mode and re-renders the dialog binding.
 */
package app.config.listeners;

import android.view.View;
import android.widget.AdapterView;

import me.galriZo.databinding.ConfigDialogBinding;
import me.galriZo.feature.config.ui.ConfigActivity;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ConfigActivity activity;
    public final ConfigDialogBinding binding;
    public final int[] ids;

    public SpinnerItemSelectedListener(ConfigActivity configActivity, int[] iArr, ConfigDialogBinding configDialogBinding) {
        this.activity = configActivity;
        this.ids = iArr;
        this.binding = configDialogBinding;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // ids must have an entry for every spinner position; position 2 with ids {0, 3, 5} selects
        // mode 5, and a position past the end throws.
        this.activity.selectedMode = this.ids[i];
        this.activity.refreshBinding(this.binding);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
