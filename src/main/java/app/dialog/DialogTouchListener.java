package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;

import com.google.android.material.dialog.InsetDialogOnTouchListener;

/** Material's inset-aware touch listener: a touch on the dialog's inset margin cancels it like one outside. */
public final class DialogTouchListener extends InsetDialogOnTouchListener {
    public DialogTouchListener(Dialog dialog, Rect insets) {
        super(dialog, insets);
    }
}
