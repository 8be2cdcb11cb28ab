/*
 * Builds a suspending block that turns a repository fetch into a SyncResult, mapping each kind of
 * failure to a result value, and then records that result inside a database transaction.
 */
package app.flow

import app.common.TaskAdapter
import androidx.work.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Fetches on the repository's dispatcher and hands the outcome to its database.
fun SyncRepository.sync(): suspend CoroutineScope.() -> Any? = {
    val result: SyncResult = try {
        withContext(dispatcher) { fetch() }
    } catch (e: SyncException) {
        SyncError(e.value)
    } catch (e: CancellationException) {
        // Caught before Throwable, so a cancellation yields EmptyResult without being logged as an
        // error.
        EmptyResult()
    } catch (e: Throwable) {
        Logger.get().error(SyncConstants.VALUE, "Unexpected error in WorkerWrapper", e)
        EmptyResult()
    }
    database.runInTransaction(TaskAdapter(20, SyncResultTask(result, this@sync)))
}
