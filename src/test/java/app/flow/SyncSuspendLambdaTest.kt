/*
 * Checks that SyncRepository.sync records each fetch outcome once, inside a database transaction.
 * A SyncDone("ok") is kept as it is, a SyncException(3) becomes a SyncError holding 3, and an
 * IOException becomes an EmptyResult. Each case builds a repository over one in-memory
 * RecordDatabase with fetch and record overridden.
 */
package app.flow

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.galriZo.data.local.db.RecordDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncSuspendLambdaTest {
    @Test
    fun theFetchOutcomeIsRecordedInATransaction() = runBlocking {
        // allowMainThreadQueries lets Room work on the test's thread inside runBlocking.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RecordDatabase::class.java)
            .allowMainThreadQueries().build()
        val recorded = mutableListOf<SyncResult>()
        fun repository(fetched: () -> SyncResult) = object : SyncRepository(Dispatchers.IO, db) {
            override suspend fun fetch() = fetched()
            // The transaction check runs as each result is added, so a record made outside a
            // transaction fails the test.
            override fun record(result: SyncResult) = recorded.add(result).also { assertTrue(db.inTransaction()) }
        }
        // sync() returns a function that is called with the runBlocking scope. The results are
        // later read by index, so the three calls must record in this order.
        repository { SyncDone("ok") }.sync()(this)
        repository { throw SyncException(3) }.sync()(this)
        repository { throw IOException() }.sync()(this)
        assertEquals("ok", (recorded[0] as SyncDone).value)
        assertEquals(3, (recorded[1] as SyncError).value)
        assertTrue(recorded[2] is EmptyResult)
        db.close()
    }
}
