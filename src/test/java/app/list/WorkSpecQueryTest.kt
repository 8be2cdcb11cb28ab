/*
 * Runs queries from u6e6u6d6u6e2.`ۦۗۛ` against an in-memory Room RecordDatabase under Robolectric,
 * using tables the tests create or fill with raw SQL through the database's writable helper. The
 * first test reads eligible WorkSpecRecord rows from a workspec table. The second changes
 * RecordEntity rows by id. The third looks up work ids by unique name through a workname table.
 * JUnit builds a new instance for each test, and so a new empty database, which is why two tests
 * can each create their own workspec table.
 */
package app.list

import android.app.Application
import androidx.room.Room
import androidx.work.Data
import androidx.work.WorkInfo
import com.bumptech.glide.u6e6u6d6u6e2
import lookup.WorkSpecRecord
import me.galriZo.data.local.db.RecordDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkSpecQueryTest {
    /**
     * Main-thread queries are allowed because the tests call the database directly on the test
     * thread, and close shuts it after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RecordDatabase::class.java)
        .allowMainThreadQueries().build()
    private val sql get() = db.openHelper.writableDatabase

    @After
    fun close() = db.close()

    /**
     * Passes the flags true and false with WorkSpecQuery(limit, 9), then casts each element of the
     * returned list to WorkSpecRecord.
     */
    private fun eligible(limit: Int) =
        (u6e6u6d6u6e2.`ۦۗۛ`(db, true, false, WorkSpecQuery(limit, 9)) as List<*>).map { it as WorkSpecRecord }

    @Test
    fun eligibleWorkIsTheOldestUnscheduledUpToTheFreeSlots() {
        val ints = listOf("run_attempt_count", "backoff_policy", "backoff_delay_duration", "minimum_retention_duration",
            "run_in_foreground", "out_of_quota_policy", "period_count", "generation", "next_schedule_time_override",
            "next_schedule_time_override_generation", "stop_reason", "required_network_type", "requires_charging",
            "requires_device_idle", "requires_battery_not_low", "requires_storage_not_low", "trigger_content_update_delay",
            "trigger_max_content_delay", "initial_delay", "interval_duration", "flex_duration")
        // The table holds every column listed here so that reading a full WorkSpecRecord finds
        // each one. The integer columns default to 0 and two blobs default to empty, so the
        // inserts only need to set six columns.
        sql.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, state INTEGER, worker_class_name TEXT DEFAULT 'W', " +
            "input_merger_class_name TEXT DEFAULT 'M', input BLOB, output BLOB, last_enqueue_time INTEGER, " +
            "schedule_requested_at INTEGER, trace_tag TEXT, backoff_on_system_interruptions INTEGER, " +
            "required_network_request BLOB DEFAULT x'', content_uri_triggers BLOB DEFAULT x'', " +
            ints.joinToString { "$it INTEGER DEFAULT 0" } + ")")
        // Serialised empty Data is stored as both input and output, so those columns hold a
        // payload that can be read back.
        val empty = Data.EMPTY.toByteArray()
        // Each row gives id, state, last_enqueue_time and schedule_requested_at, where -1 means no
        // schedule request. Row d has state 2, and row c has a request at 5.
        for ((id, state, enqueued, scheduled) in listOf(listOf("a", 0, 3, -1), listOf("b", 0, 1, -1), listOf("c", 0, 2, 5), listOf("d", 2, 0, -1))) {
            sql.execSQL("INSERT INTO workspec (id, state, last_enqueue_time, schedule_requested_at, input, output) VALUES (?,?,?,?,?,?)",
                arrayOf(id, state, enqueued, scheduled, empty, empty))
        }
        // Only a and b are in state 0 with no request, and b comes first because its enqueue time
        // of 1 is older than a's 3. Limit 3 returns two rows, limit 2 returns one and limit 1
        // returns none, so one slot counts as taken; c is the only row with a schedule request.
        assertEquals(listOf("b", "a"), eligible(3).map { it.id })
        // The stored state 0 is read back as WorkInfo.State.ENQUEUED.
        assertEquals(WorkInfo.State.ENQUEUED, eligible(3)[0].state.state)
        assertEquals(listOf("b"), eligible(2).map { it.id })
        assertEquals(emptyList<String>(), eligible(1).map { it.id })
    }

    @Test
    fun recordsAreMarkedReadAndDeletedById() {
        // Two identical rows, which the checks below expect to find under ids 1 and 2.
        repeat(2) { sql.execSQL("INSERT INTO RecordEntity (packageName, type, content, isRead, isMark) VALUES ('p', 'Toast', '{}', 0, 0)") }
        u6e6u6d6u6e2.`ۦۗۛ`(db, false, true, WorkSpecQuery(1, 1))
        u6e6u6d6u6e2.`ۦۗۛ`(db, false, true, WorkSpecQuery(2, 2))
        // Only row 1 remains, and it is marked read. So the call with WorkSpecQuery(1, 1) marked
        // row 1 read, and the call with WorkSpecQuery(2, 2) removed row 2.
        sql.query("SELECT id, isRead FROM RecordEntity").use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertEquals(1, c.getInt(0))
            assertEquals(1, c.getInt(1))
        }
    }

    @Test
    fun unfinishedWorkOfAUniqueName() {
        sql.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, state INTEGER)")
        sql.execSQL("CREATE TABLE workname (name TEXT, work_spec_id TEXT)")
        // Row b shares the name backup but has state 2, and row c is in state 1 under another
        // name, so only a is expected back.
        for ((id, state, name) in listOf(listOf("a", 0, "backup"), listOf("b", 2, "backup"), listOf("c", 1, "other"))) {
            sql.execSQL("INSERT INTO workspec VALUES (?, ?)", arrayOf(id, state))
            sql.execSQL("INSERT INTO workname VALUES (?, ?)", arrayOf(name, id))
        }
        assertEquals(listOf("a"), u6e6u6d6u6e2.`ۦۗۛ`(db, true, false, app.work.dao.WorkSpecQueries(28, "backup")))
    }
}
