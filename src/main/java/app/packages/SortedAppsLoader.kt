package app.packages

import app.config.io.PackageUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the user apps (kind 0) or system apps (kind 1) again with their labels, in [mode]'s order
 * and the owner's direction.
 */
class SortedAppsLoader(
    private val owner: AppListViewModel,
    private val mode: Int,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val packages = if (kind == 1) PackageUtils.installedApps() else PackageUtils.installedPackages()
        val sorted = packages.map { owner.mapPackage(it, 0) }.sortedWith(AppComparator(mode))
        return if (owner.reverse) sorted.reversed() else sorted
    }
}
