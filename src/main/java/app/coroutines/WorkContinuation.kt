package app.coroutines

import android.net.Uri
import android.widget.Toast
import app.coroutines2.RecordFilter
import com.bumptech.glide.u6e6u6d6u6e2
import id.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.galriZo.feature.record.ui.RecordActivity
import me.galrizo.normal.R
import kotlin.coroutines.Continuation

/**
 * Kind 9: writes the marked records of [target] (a RecordActivity) to [uri] as a JSON array of
 * their contents, then hides [dialog] and, when it worked, says so.
 */
class WorkContinuation(
    val target: Any,
    val uri: Uri,
    val dialog: Any,
    completion: Continuation<Unit>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = target as RecordActivity
        val success = runCatching {
            val filter: RecordFilter = activity.filter
            val rows = u6e6u6d6u6e2.`ۦۗۜ`(activity.getDetailViewModel().recordDao.database, true, false) { db -> filter.marked(db) }
            activity.contentResolver.openOutputStream(uri, "wt")!!.bufferedWriter().use { writer ->
                writer.write(rows.joinToString(",\n", "[\n", "\n]") { it.content })
            }
        }.isSuccess
        withContext(Dispatchers.Main) {
            (dialog as LoadingDialog).hide()
            // Only a save that worked is reported; on failure the dialog closes silently.
            if (success) {
                Toast.makeText(activity, R.string.record_save_marked_record_tip, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
