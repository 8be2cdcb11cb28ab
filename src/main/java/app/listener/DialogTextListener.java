package app.listener;

import android.content.DialogInterface;

/** A dialog button's click listener. */
public interface DialogTextListener extends DialogInterface.OnClickListener {
}
