/*
 * Tests the record database in a file named records.db, opened through Room with two migrations
 * and the callback. The first test inserts five rows with raw SQL and reads grouped counts through
 * recordDao. It then marks and deletes rows through u6e6u6d6u6e2.`ۦۗۜ` and checks every row with
 * rows(). The second test writes a version 1 file by hand and checks that opening it upgrades the
 * version and keeps the row. The database opened last is held in db so the @After method can close
 * it.
 */
package data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.data.dao.MarkRecordUpdater
import app.data.dao.RecordDeleter
import app.work.dao.WorkSpecQueries
import com.bumptech.glide.u6e6u6d6u6e2
import kotlinx.coroutines.runBlocking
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
class RecordDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private var db: RecordDatabase? = null

    // Opened the way RecordDetailViewModel opens it.
    private fun open(): RecordDatabase = Room.databaseBuilder(app, RecordDatabase::class.java, "records.db")
        .addMigrations(RecordDatabase.FIRST_MIGRATION, RecordDatabase.SECOND_MIGRATION)
        .addCallback(RecordDatabase.DATABASE_CALLBACK)
        .build().also { db = it }

    /**
     * Inserts through the raw helper with bound arguments; content is always '{}', while isRead
     * and isMark are the 0 or 1 passed in.
     */
    private fun RecordDatabase.add(pkg: String, type: String, read: Int, mark: Int) = openHelper.writableDatabase.execSQL(
        "INSERT INTO RecordEntity (packageName, type, content, isRead, isMark) VALUES (?, ?, '{}', ?, ?)", arrayOf(pkg, type, read, mark)
    )

    /**
     * Each row becomes id:package:readmark, with isRead and isMark run together, so "2:a:10" means
     * read and not marked. use closes the cursor once generateSequence stops at the first null.
     */
    private fun RecordDatabase.rows(): List<String> = openHelper.readableDatabase
        .query("SELECT id, packageName, isRead, isMark FROM RecordEntity ORDER BY id").use { c ->
            generateSequence { if (c.moveToNext()) "${c.getInt(0)}:${c.getString(1)}:${c.getInt(2)}${c.getInt(3)}" else null }.toList()
        }

    @After
    fun close() {
        db?.close()
    }

    @Test
    fun countsMarkAndDelete() = runBlocking {
        val db = open()
        db.add("a", "Toast", 0, 0)
        db.add("a", "Crash", 1, 0)
        db.add("b", "Toast", 0, 1)
        db.add("b", "Toast", 1, 0)
        db.add("b", "Crash", 0, 0)
        val dao = db.recordDao()
        // b before a and Toast before Crash match both the larger count and reverse name order, so
        // these two assertions do not tell those orderings apart.
        assertEquals(listOf("b=3", "a=2"), dao.loadPackageCounts().map { "${it.packageName}=${it.count}" })
        assertEquals(listOf("Toast=3", "Crash=2"), dao.loadKindCounts().map { "${it.type}=${it.count}" })

        // Row 1 starts unmarked and row 3 marked. Afterwards row 1 reads 01 and row 3 reads 00, so
        // each updater sets isMark on its id to the given flag and leaves isRead alone.
        u6e6u6d6u6e2.`ۦۗۜ`(dao.database, false, true, MarkRecordUpdater(1, true))
        u6e6u6d6u6e2.`ۦۗۜ`(dao.database, false, true, MarkRecordUpdater(3, false))
        assertEquals(listOf("1:a:01", "2:a:10", "3:b:00", "4:b:10", "5:b:00"), db.rows())

        // Marked records of package a, then every read record.
        u6e6u6d6u6e2.`ۦۗۜ`(dao.database, false, true, RecordDeleter(1, "a", true))
        assertEquals(listOf("2:a:10", "3:b:00", "4:b:10", "5:b:00"), db.rows())
        // Of rows 2 to 5, the read ones, 2 and 4, go, leaving 3 and 5.
        u6e6u6d6u6e2.`ۦۗۜ`(dao.database, false, true, WorkSpecQueries(23))
        assertEquals(listOf("3:b:00", "5:b:00"), db.rows())
    }

    @Test
    fun upgradesAVersionOneFileKeepingItsRows() = runBlocking {
        // getDatabasePath only names the file, so the parent directory is created before
        // openOrCreateDatabase writes there.
        val file = app.getDatabasePath("records.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // The hand-made table has the columns add() and rows() use. Its version is set to 1
            // afterwards, so Room meets an older file when open() runs.
            it.execSQL("CREATE TABLE RecordEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, packageName TEXT NOT NULL, type TEXT NOT NULL, content TEXT NOT NULL, isRead INTEGER NOT NULL, isMark INTEGER NOT NULL)")
            it.execSQL("INSERT INTO RecordEntity (packageName, type, content, isRead, isMark) VALUES ('a', 'Toast', '{}', 0, 0)")
            it.version = 1
        }
        val db = open()
        // Room reports version 3 after the upgrade, and the single row survives, counted for
        // package a.
        assertEquals(3, db.openHelper.readableDatabase.version)
        assertEquals(listOf("a" to 1), db.recordDao().loadPackageCounts().map { it.packageName to it.count })
    }
}
