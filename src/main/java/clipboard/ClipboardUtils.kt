/*
 * Copies text to the system clipboard, then confirms the copy with a short toast.
 */
package clipboard

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

object ClipboardUtils {
    /** Puts [text] on the clipboard and shows [tip]. */
    @JvmStatic
    fun copyWithTip(activity: Activity, tip: String, text: String) {
        val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The tip is also the clip's label, so the clipboard entry carries the same text the toast
        // shows.
        manager.setPrimaryClip(ClipData.newPlainText(tip, text))
        Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show()
    }
}
