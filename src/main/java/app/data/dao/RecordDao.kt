package app.data.dao

import androidx.room.RoomDatabase
import app.stats.PackageCount
import app.stats.TypeCount

/** The records database's DAO; blocks that change records run on [database]. */
abstract class RecordDao(@JvmField val database: RoomDatabase) {
    /** Records per package, most first. */
    abstract suspend fun loadPackageCounts(): List<PackageCount>

    /** Records per kind, most first. */
    abstract suspend fun loadKindCounts(): List<TypeCount>
}
