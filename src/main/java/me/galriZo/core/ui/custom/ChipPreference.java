package me.galriZo.core.ui.custom;

import android.content.Context;

import androidx.preference.Preference;

import com.google.android.material.chip.ChipGroup;

import action.Action;

import chips.ExtensionEvent;

import app.util3.ValueHelper;

import holder.ItemHolder;

import widget.ChipClickListener;

import java.util.List;

public final class ChipPreference extends Preference {
    public final Action action;

    public ChipGroup chipGroup;
    public List chips;

    public ChipPreference(Context context, Action action) {
        super(context, null);
        this.action = action;
    }

    @Override
    public void ۦۖۛ(ItemHolder holder) {
        super.ۦۖۛ(holder);

        ChipGroup group = (ChipGroup) holder.itemView;
        this.chipGroup = group;

        List chips = this.chips;
        if (chips == null) return;

        for (String name : (List<String>) chips) {
            addChip(name);
        }
    }

    public final void addChip(String text) {
        ChipGroup chipGroup = this.chipGroup;

        // Called before the first bind, this reports and adds nothing.
        if (chipGroup == null) {
            ValueHelper.check("chip is null");
            return;
        }

        ExtensionEvent chip = new ExtensionEvent(ۦۖۤ);
        chip.setText(text);
        chip.setCloseIconVisible(true);

        // Listener index 0 handles the close icon, 1 the chip body.
        chip.setOnCloseIconClickListener(new ChipClickListener(this, chip, 0));
        chip.setOnClickListener(new ChipClickListener(this, chip, 1));

        chipGroup.addView(chip);
    }

}
