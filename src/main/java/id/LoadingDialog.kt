package id

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDialog
import app.loading.LoadingView

/** The loading card (a progress indicator over [message]) while work runs; it can't be cancelled, the work hides it. */
class LoadingDialog(activity: Activity, message: String) {
    private val dialog = AppCompatDialog(activity).apply {
        setContentView(LoadingView(activity).apply { tip.text = message })
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show() = dialog.show()

    fun hide() = dialog.dismiss()

    fun isShowing(): Boolean = dialog.isShowing
}
