package app.coroutines2

import app.config.ui.LongLookupTask
import app.data.dao.RecordDao
import com.bumptech.glide.u6e6u6d6u6e2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes the records of one package (caseId 0) or of one kind (any other caseId) in one write
 * transaction.
 */
class PrefetchJob(
    val viewModel: RecordDetailViewModel,
    val key: String,
    continuation: Continuation<Unit>?,
    val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // caseId 0 deletes by package (6) and any other value by kind (7), so caseId 3 gives 7.
        val maxRows = if (caseId == 0) 6 else 7
        val store: RecordDao = viewModel.recordDao
        u6e6u6d6u6e2.`ۦۗۜ`(store.database, false, true, LongLookupTask(key, maxRows))
    }
}
