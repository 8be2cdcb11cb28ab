/*
 * Checks that LongResolver reads a long by key from a Preference table in the given Room database,
 * and returns null for a key with no row. An in-memory RecordDatabase only hosts the Preference
 * table, which is created and filled with raw SQL. allowMainThreadQueries lets the resolver query
 * from the test thread.
 */
package lookup

import android.app.Application
import androidx.room.Room
import me.galriZo.data.local.db.RecordDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LongResolverTest {
    @Test
    fun resolvesTheStoredLongOfAKey() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RecordDatabase::class.java)
            .allowMainThreadQueries().build()
        // key is quoted with backticks because KEY is an SQL keyword.
        db.openHelper.writableDatabase.execSQL("CREATE TABLE Preference (`key` TEXT NOT NULL PRIMARY KEY, long_value INTEGER)")
        db.openHelper.writableDatabase.execSQL("INSERT INTO Preference VALUES ('next_job_scheduler_id', 7)")
        val resolver = LongResolver(db)
        assertEquals(7L, resolver.resolve("next_job_scheduler_id"))
        assertNull(resolver.resolve("last_cancel_all_time_ms"))
        db.close()
    }
}
