package app.coroutines2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import calltrace.records.RecordItem
import calltrace.records.RecordKind
import com.bumptech.glide.u6e6u6d6u6e2
import sqlite.SqlDatabase

/**
 * One record row's write: kind 1 marks record [id] read, kind 2 deletes it (the statements of
 * app.list.WorkSpecQuery kinds 1 and 2).
 */
class RecordRowUpdate(private val id: Int, private val kind: Int) : (SqlDatabase) -> Unit {
    override fun invoke(db: SqlDatabase) {
        val statement = if (kind == 1) {
            db.prepare("UPDATE RecordEntity SET isRead = ? WHERE id = ? AND isRead != ?").apply {
                bindLong(1, 1L)
                bindLong(2, id.toLong())
                bindLong(3, 1L)
            }
        } else {
            db.prepare("Delete FROM RecordEntity WHERE id = ?").apply { bindLong(1, id.toLong()) }
        }
        statement.use { it.step() }
    }
}

/** A RecordEntity row as the record screens read it. */
class RecordRow(val id: Int, val packageName: String, val type: String, val content: String, val read: Boolean, val marked: Boolean)

/** Which records a list shows: those of one package ([byPackage]) or of one kind. */
class RecordFilter(val byPackage: Boolean, val key: String) {
    private val where get() = if (byPackage) "packageName = ?" else "type = ?"

    /** Rows newest first, [limit] from [offset]. */
    fun page(db: SqlDatabase, offset: Int, limit: Int): List<RecordRow> =
        rows(db, "SELECT id, packageName, type, content, isRead, isMark FROM RecordEntity WHERE $where ORDER BY id DESC LIMIT ? OFFSET ?", offset, limit)

    /** The marked rows, oldest first. */
    fun marked(db: SqlDatabase): List<RecordRow> =
        rows(db, "SELECT id, packageName, type, content, isRead, isMark FROM RecordEntity WHERE $where AND isMark = 1 ORDER BY id", -1, -1)

    private fun rows(db: SqlDatabase, sql: String, offset: Int, limit: Int): List<RecordRow> =
        db.prepare(sql).use { statement ->
            statement.bindString(1, key)
            if (limit >= 0) {
                statement.bindLong(2, limit.toLong())
                statement.bindLong(3, offset.toLong())
            }
            val rows = ArrayList<RecordRow>()
            while (statement.step()) {
                rows.add(RecordRow(statement.getLong(0).toInt(), statement.getString(1), statement.getString(2),
                    statement.getString(3), statement.getLong(4) != 0L, statement.getLong(5) != 0L))
            }
            rows
        }

    companion object {
        /** The content of record [id], or null when there is no such record. */
        suspend fun content(database: RoomDatabase, id: Int): String? = u6e6u6d6u6e2.`ۦۗۜ`(database, true, false) { db ->
            db.prepare("SELECT content FROM RecordEntity WHERE id = ?").use { statement ->
                statement.bindLong(1, id.toLong())
                if (statement.step()) statement.getString(0) else null
            }
        }
    }
}

/**
 * Pages of the records [filter] picks, newest first; rows of an unknown kind are left out. Any
 * change to RecordEntity invalidates it, so the list loads again.
 */
class RecordPagingSource(
    private val database: RoomDatabase,
    private val filter: RecordFilter,
    private val toItem: (RecordRow, RecordKind) -> RecordItem,
) : PagingSource<Int, RecordItem>() {
    private val observer = object : InvalidationTracker.Observer("RecordEntity") {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        database.invalidationTracker.addWeakObserver(observer)
        registerInvalidatedCallback { database.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecordItem> {
        val offset = params.key ?: 0
        val rows = u6e6u6d6u6e2.`ۦۗۜ`(database, true, false) { db -> filter.page(db, offset, params.loadSize) }
        val items = rows.mapNotNull { row ->
            runCatching { RecordKind.valueOf(row.type) }.getOrNull()?.let { kind -> toItem(row, kind) }
        }
        return LoadResult.Page(items, if (offset == 0) null else maxOf(0, offset - params.loadSize),
            if (rows.size < params.loadSize) null else offset + rows.size)
    }

    override fun getRefreshKey(state: PagingState<Int, RecordItem>): Int? = null
}
