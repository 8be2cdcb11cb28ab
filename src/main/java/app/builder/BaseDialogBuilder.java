package app.builder;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.alert.DialogParams;

/**
 * AppCompat's AlertDialog.Builder, with the params a subclass reads: the themed context the builder
 * holds, and a button text and listener it may record.
 */
public class BaseDialogBuilder extends AlertDialog.Builder {
    public final Object alertController;

    public BaseDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        this.alertController = new DialogParams(getContext());
    }

    /** The positive button. */
    public void setButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
    }
}
