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
}
