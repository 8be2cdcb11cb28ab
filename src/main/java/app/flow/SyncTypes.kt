package app.flow

import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/** What a sync ends in (WorkManager's WorkerWrapper.Resolution). */
sealed class SyncResult

/** The sync was stopped for reason [value]: its state is reset. */
class SyncError(val value: Int) : SyncResult()

/** The sync failed. */
class EmptyResult : SyncResult()

/** The sync finished with [value]. */
class SyncDone(val value: Any?) : SyncResult()

/** Thrown by a fetch that was stopped for reason [value] (WorkManager's WorkerStoppedException). */
class SyncException(val value: Int) : CancellationException()

object SyncConstants {
    const val VALUE = "WorkerWrapper"
}

/**
 * Work that fetches on [dispatcher] and records what it ended in, in one transaction of
 * [database] (WorkManager's WorkerWrapper).
 */
abstract class SyncRepository(val dispatcher: CoroutineContext, val database: RoomDatabase) {
    abstract suspend fun fetch(): SyncResult

    abstract fun record(result: SyncResult): Any?
}

/** Records [result] for [repository]. */
class SyncResultTask(private val result: SyncResult, private val repository: SyncRepository) : Callable<Any?> {
    override fun call(): Any? = repository.record(result)
}
