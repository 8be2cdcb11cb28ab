/*
 * Builds the permission screen's app list and hands it to the UI. Packages from two sources are
 * kept only when their Android/data folder exists and has no folder grant yet, and each source
 * fills its own list. After each package of the second source, the list chosen by
 * appSettings.appType is sorted and optionally reversed. BackgroundWorkTask kind 0 then filters
 * and shows it on the main dispatcher.
 */
package app.dispatch

import android.content.pm.PackageInfo
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.galriZo.feature.settings.ui.A33PermissionActivity
import app.config.io.PackageUtils
import app.config.file.StorageGrants

class LoadInstalledAppsTask(val activity: A33PermissionActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userApps = ArrayList<PermissionItem>()
        val systemApps = ArrayList<PermissionItem>()

        // This loop only fills userApps. Nothing reaches the screen until the second loop runs, so
        // if installedApps returns no packages, the list is never published.
        for (pkg in PackageUtils.installedPackages()) {
            // only show apps that have android/data directory
            val dataDir = File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg.packageName)
            if (dataDir.exists() && !StorageGrants.hasDataFolderGrant(pkg.packageName)) {
                addItem(pkg, userApps)
            }
        }
        for (pkg in PackageUtils.installedApps()) {
            val dataDir = File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg.packageName)
            if (dataDir.exists() && !StorageGrants.hasDataFolderGrant(pkg.packageName)) {
                addItem(pkg, systemApps)
            }

            // the list is sorted and shown again after each package of this list
            activity.apps = when (activity.appSettings.appType) {
                0 -> userApps
                1 -> systemApps
                else -> userApps + systemApps
            }.sortedWith(SortComparator(0, activity))

            // Reversing happens after the sort, so the comparator's whole order is flipped.
            if (activity.appSettings.reverseSort) {
                activity.apps = activity.apps.reversed()
            }

            withContext(Dispatchers.Main, BackgroundWorkTask(0, activity))
        }
    }

    /**
     * checked is true when the package is already in selectedPackages; installedTime is lastUpdateTime,
     * in epoch milliseconds, formatted in the device's default time zone.
     */
    private fun addItem(packageInfo: PackageInfo, apps: ArrayList<PermissionItem>) {
        // When applicationInfo is null, the label becomes the text "null".
        apps.add(
            PermissionItem(
                activity.selectedPackages.contains(packageInfo.packageName),
                packageInfo.packageName,
                packageInfo.applicationInfo?.loadLabel(PackageUtils.packageManager()).toString(),
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(packageInfo.lastUpdateTime)
            )
        )
    }
}
