package com.bumptech.glide

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import sqlite.SqlDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Static helpers kept under one name. `ۦۗۛ` and `ۦۗۜ` are Room 2.7's
 * DBUtil.performBlocking and performSuspending: run a block on the database's connection, in one
 * transaction when inTransaction is set; here over room-runtime 2.6.1.
 */
object u6e6u6d6u6e2 {
    private fun <R> run(db: RoomDatabase, inTransaction: Boolean, block: (SqlDatabase) -> R): R {
        val connection = SqlDatabase(db.openHelper.writableDatabase)
        return if (inTransaction) db.runInTransaction(Callable { block(connection) }) else block(connection)
    }

    @JvmStatic
    fun <R> `ۦۗۛ`(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SqlDatabase) -> R): R {
        db.assertNotMainThread()
        db.assertNotSuspendingTransaction()
        return run(db, inTransaction, block)
    }

    /** [ۦۗۜ] for a state machine that passes itself as the continuation: COROUTINE_SUSPENDED or the result. */
    @JvmName("performSuspendingFrom")
    fun <R> `ۦۗۜ`(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SqlDatabase) -> R, continuation: Continuation<R>): Any? =
        suspend { `ۦۗۜ`(db, isReadOnly, inTransaction, block) }.startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    suspend fun <R> `ۦۗۜ`(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SqlDatabase) -> R): R =
        CoroutinesRoom.execute(db, inTransaction, Callable { run(db, inTransaction, block) })

    /** Compose's Density(1f): one pixel per dp and per sp. */
    @JvmStatic
    fun `ۦۖ۫`(): z2.Density = object : z2.Density {
        override val density = 1f
        override val fontScale = 1f
    }

    /** The app settings over a context (a settings page's lazy settings). */
    @JvmStatic
    fun `ۦۖۜ`(context: android.content.Context): app.config.io.AppSettings = app.config.io.AppSettings(context)

    /** kotlin.comparisons.compareValues: null first, else natural order. */
    @JvmStatic
    fun `ۦۖۡ`(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    /**
     * Whether a hook item's fields fit its mode (an index of R.array.config_hook_mode_item_value):
     * 0 when they do, else the first thing missing: 1 the class, 2 the method, 3 the field, 4 the
     * value, 5 the return class, -1 an unknown mode. Every mode needs the class. Method modes (0-2,
     * 5-7, 10) need the method, field modes (3, 4, 8, 9) the field, the instance-field modes (4, 9)
     * the method whose object holds it too. Modes that set something (0, 1, 3, 4, 10) need the
     * value, and mode 10 the class of the object it returns.
     */
    @JvmStatic
    fun `ۦۘ۫`(mode: Int, className: String, methodName: String, paramTypes: String, returnType: String,
              value: String, description: String, position: String, field: String): Int {
        if (mode !in 0..10) return -1
        if (className.isEmpty()) return 1
        val fieldMode = mode == 3 || mode == 4 || mode == 8 || mode == 9
        if ((!fieldMode || mode == 4 || mode == 9) && methodName.isEmpty()) return 2
        if (fieldMode && field.isEmpty()) return 3
        if (mode in intArrayOf(0, 1, 3, 4, 10) && value.isEmpty()) return 4
        if (mode == 10 && returnType.isEmpty()) return 5
        return 0
    }
}
