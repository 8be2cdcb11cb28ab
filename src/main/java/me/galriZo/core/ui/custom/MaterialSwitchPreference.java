/*
 * Switch preference that uses the material_switch layout for its widget; the one-argument
 * constructor passes a null AttributeSet to the two-argument one, so both set that layout.
 */
package me.galriZo.core.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreferenceCompat;

import me.galrizo.normal.R;

public final class MaterialSwitchPreference extends SwitchPreferenceCompat {
    public MaterialSwitchPreference(Context context) {
        this(context, null);
    }

    public MaterialSwitchPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWidgetLayoutResource(R.layout.material_switch);
    }
}
