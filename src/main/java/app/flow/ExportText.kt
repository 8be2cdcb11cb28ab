package app.flow

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/** Copies [text] to the clipboard and tells the user with [tip]. */
fun exportText(activity: Activity, tip: String, text: String) {
    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(tip, text))
    Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show()
}
