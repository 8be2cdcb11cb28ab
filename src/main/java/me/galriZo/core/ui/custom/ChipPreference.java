/*
 * Shows a list of removable chips as a preference row. onBindViewHolder saves the row's ChipGroup,
 * clears it and rebuilds one chip per string in chips. addChip works only after a bind, because it
 * needs that saved group. Each chip gets one click listener for its close icon and one for the
 * chip itself, both built with this preference.
 */
package me.galriZo.core.ui.custom;

import android.content.Context;

import androidx.preference.Preference;

import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.functions.Function2;

import com.google.android.material.chip.Chip;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

import androidx.preference.PreferenceViewHolder;

import widget.ChipClickListener;

import java.util.List;

public final class ChipPreference extends Preference {
    public final Function2<? super Chip, ? super Integer, ?> action;

    public ChipGroup chipGroup;
    public List chips;

    public ChipPreference(Context context, Function2<? super Chip, ? super Integer, ?> action) {
        super(context, null);
        setLayoutResource(R.layout.preference_chips);
        this.action = action;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The preference_chips layout's root must be a ChipGroup or this cast fails; clearing it
        // keeps rebinds from doubling the chips.
        ChipGroup group = (ChipGroup) holder.itemView;
        this.chipGroup = group;
        group.removeAllViews();

        List chips = this.chips;
        // A null list leaves the row empty.
        if (chips == null) return;

        for (String name : (List<String>) chips) {
            addChip(name);
        }
    }

    /**
     * The text is not added to chips, so a chip added here alone disappears on the next bind.
     */
    public final void addChip(String text) {
        ChipGroup chipGroup = this.chipGroup;

        if (chipGroup == null) {
            ValueHelper.log("chip is null");
            return;
        }

        Chip chip = new Chip(getContext());
        chip.setText(text);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new ChipClickListener(this, chip, 0));
        chip.setOnClickListener(new ChipClickListener(this, chip, 1));

        chipGroup.addView(chip);
    }

}
