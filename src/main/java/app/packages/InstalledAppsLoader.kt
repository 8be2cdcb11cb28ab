package app.packages

import androidx.lifecycle.ViewModel
import com.bumptech.glide.u6e6u6d6u6e2
import app.data.dao.MarkRecordUpdater
import kotlinx.coroutines.CoroutineScope
import app.config.io.PackageUtils
import app.coroutines2.RecordDetailViewModel

/**
 * Background task used by more than one screen. Kinds 0 and 1 map one of two package lists
 * through [AppInfoMapper] and sort it. Any other kind runs a record update on the database
 * of a [RecordDetailViewModel].
 */
class InstalledAppsLoader(
    private val owner: ViewModel,
    private val batch: Int,
    private val nextIndex: Boolean,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * kind picks the work, and owner must match it: AppInfoMapper for 0 and 1,
     * RecordDetailViewModel otherwise. Otherwise the cast throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            val mapper = owner as AppListViewModel
            val mapped = PackageUtils.installedPackages().map { mapper.mapPackage(it, batch) }
            val sorted = mapped.sortedWith(AppComparator(batch))
            // When nextIndex is true the list comes back in the reverse of AppComparator order.
            if (nextIndex) sorted.reversed() else sorted
        }
        1 -> {
            val mapper = owner as AppListViewModel
            val mapped = PackageUtils.installedApps().map { mapper.mapPackage(it, batch) }
            val sorted = mapped.sortedWith(AppComparator(batch))
            if (nextIndex) sorted.reversed() else sorted
        }
        else -> {
            val repo = (owner as RecordDetailViewModel).recordDao
            // Runs the update in a write transaction (not read-only, in transaction).
            u6e6u6d6u6e2.`ۦۗۜ`(
                repo.database, false, true,
                MarkRecordUpdater(batch, nextIndex)
            )
            // Returns Unit so every branch yields an Any?, and callers of the update kind get no
            // list.
            Unit
        }
    }
}
