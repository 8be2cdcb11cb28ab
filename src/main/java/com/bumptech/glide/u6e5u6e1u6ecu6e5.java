package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view bindings' lookup of a child view by id.
 */
public final class u6e5u6e1u6ecu6e5 {
    private u6e5u6e1u6ecu6e5() {
    }

    public static <T extends View> T ۦۖۙ(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
