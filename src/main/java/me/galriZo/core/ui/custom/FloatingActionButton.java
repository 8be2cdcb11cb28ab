package me.galriZo.core.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** A labelled action of a {@link FloatingActionMenu}. */
public class FloatingActionButton extends ExtendedFloatingActionButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
