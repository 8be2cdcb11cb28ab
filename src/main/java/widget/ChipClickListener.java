package widget;

import android.view.View;

import com.google.android.material.chip.Chip;

import me.galriZo.core.ui.custom.ChipPreference;

/**
 * A keyword chip's clicks: kind 0 is its close icon, which takes the chip out of the group first;
 * 1 is the chip itself. Both are reported to the preference's action with the kind.
 */
public final class ChipClickListener implements View.OnClickListener {
    public final ChipPreference preference;
    public final Chip chip;
    public final int kind;

    public ChipClickListener(ChipPreference preference, Chip chip, int kind) {
        this.preference = preference;
        this.chip = chip;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            preference.chipGroup.removeView(chip);
        }
        preference.action.invoke(chip, kind);
    }
}
