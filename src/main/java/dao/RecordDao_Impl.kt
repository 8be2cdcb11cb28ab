/*
 * Implements RecordDao's two suspending loads by handing WorkSpecQueries blocks 20 and 21 to
 * u6e6u6d6u6e2's suspending helper, read-only and outside a transaction.
 */
package dao

import androidx.room.RoomDatabase
import app.data.dao.RecordDao
import app.stats.PackageCount
import app.stats.TypeCount
import app.work.dao.WorkSpecQueries
import com.bumptech.glide.u6e6u6d6u6e2

/**
 * The helper's result is cast to the list type.
 */
@Suppress("UNCHECKED_CAST")
class RecordDao_Impl(database: RoomDatabase) : RecordDao(database) {
    override suspend fun loadPackageCounts(): List<PackageCount> =
        u6e6u6d6u6e2.`ۦۗۜ`(database, true, false, WorkSpecQueries(20)) as List<PackageCount>

    override suspend fun loadKindCounts(): List<TypeCount> =
        u6e6u6d6u6e2.`ۦۗۜ`(database, true, false, WorkSpecQueries(21)) as List<TypeCount>
}
