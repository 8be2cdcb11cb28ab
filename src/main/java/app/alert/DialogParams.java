package app.alert;

import android.content.Context;

import app.listener.DialogTextListener;

/** What a dialog builder holds: its themed context, and a button text and listener recorded for later. */
public final class DialogParams {
    public final Context context;
    public String buttonText;
    public DialogTextListener buttonListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
