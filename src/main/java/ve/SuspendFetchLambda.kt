/*
 * A coroutine body that runs one WorkSpecQueries against the record database on the IO dispatcher,
 * then reloads the fragment's counts.
 */
package ve

import app.work.dao.WorkSpecQueries
import com.bumptech.glide.u6e6u6d6u6e2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Clears records and counts again: mode 0 deletes every record, mode 1 the read ones.
 */
class SuspendFetchLambda(val fragment: RecordFragment, completion: Continuation<Unit>?, val mode: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The database is fetched on the caller's thread, before the switch to IO.
        val database = fragment.viewModel.recordDao.database
        withContext(Dispatchers.IO) {
            // Mode 0 passes 22, and every other mode passes 23.
            u6e6u6d6u6e2.`ۦۗۜ`(database, false, true, WorkSpecQueries(if (mode == 0) 22 else 23))
        }
        // Runs only after the IO block returns.
        RecordFragment.fetchRecords(fragment, null)
    }
}
