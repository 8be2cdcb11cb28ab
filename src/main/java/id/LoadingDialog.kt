package id

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A dialog showing [message] while work runs; it can't be cancelled, the work hides it. */
class LoadingDialog(activity: Activity, message: String) {
    private val dialog: AlertDialog = MaterialAlertDialogBuilder(activity)
        .setMessage(message)
        .setCancelable(false)
        .create()

    fun show() = dialog.show()

    fun hide() = dialog.dismiss()

    fun isShowing(): Boolean = dialog.isShowing
}
