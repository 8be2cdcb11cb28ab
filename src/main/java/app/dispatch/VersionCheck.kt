package app.dispatch

import app.backup.MenuActionHandler
import app.pager.drag.ReleaseFetcher
import app.ui.util.DialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.galriZo.feature.main.ui.MainActivity
import me.galrizo.normal.R
import org.json.JSONObject

/**
 * The update check of the main screen: the latest release (from the release URL setting) against
 * the app's version; a newer one is offered with a link to the release page.
 */
@Suppress("UNCHECKED_CAST")
object VersionCheck {
    suspend fun check(activity: MainActivity) {
        val release = withContext(Dispatchers.IO, ReleaseFetcher(2, null, 0) as suspend CoroutineScope.() -> Any?)
            as JSONObject? ?: return
        val latest = release.optString("tag_name").removePrefix("v")
        val current = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty()
        val isNewer = ReleaseFetcher(2, null, 1) as suspend (Int) -> Boolean
        if (!isNewer(compare(latest, current))) return
        withContext(Dispatchers.Main) {
            DialogUtils.buildDialog(
                activity,
                activity.getString(R.string.update_title),
                activity.getString(R.string.update_message, latest),
                activity.getString(R.string.dialog_cancel),
                positiveText = activity.getString(R.string.update_open),
                onPositiveClick = MenuActionHandler(activity, 3)
            ).show()
        }
    }

    /** Compares dotted version numbers part by part ("2.10" > "2.9"); a missing part counts as 0. */
    private fun compare(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }
}
