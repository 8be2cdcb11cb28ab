package app.packages

import android.content.pm.PackageInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.io.PackageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.AppItem
import title.TitleCacheTask

/**
 * The app list's data: the user and system apps as loaded and sorted ([userApps], [systemApps]),
 * the user and system apps the search leaves ([shownUserApps], [shownSystemApps]), and the search
 * text ([searchQuery]).
 */
class AppListViewModel : ViewModel() {
    val userApps = MutableLiveData<List<AppItem>>()
    val systemApps = MutableLiveData<List<AppItem>>()
    val shownUserApps = MutableLiveData<List<AppItem>>()
    val shownSystemApps = MutableLiveData<List<AppItem>>()
    val searchQuery = MutableLiveData("")

    /** Whether the last [applySort] reverses the order; the pass that adds labels keeps it. */
    @Volatile
    var reverse = false

    /** Loads both app lists in the given sort mode and order, and searches them again. */
    fun applySort(mode: Int, reverse: Boolean) {
        this.reverse = reverse
        viewModelScope.launch(Dispatchers.IO, block = AppListCollector(this, mode, reverse))
    }

    /** Keeps the search text and shows the apps it matches. */
    fun search(query: String) {
        searchQuery.value = query
        viewModelScope.launch(block = TitleCacheTask(this, query, 3))
    }

    /** One installed package as a list row; only sorting by name (mode 0) loads the label first. */
    fun mapPackage(pkg: Any?, mode: Int): AppItem {
        val info = pkg as PackageInfo
        val app = info.applicationInfo
        return AppItem(
            info.packageName,
            if (mode == 0) PackageUtils.getAppLabel(info.packageName) else "",
            info.versionName,
            app?.targetSdkVersion ?: 0,
            app?.uid ?: 0,
            info.firstInstallTime,
        )
    }

    /** The apps whose label or package name contains [query], ignoring case. */
    fun filter(apps: List<AppItem>?, query: String): List<AppItem>? =
        apps?.filter { it.label.contains(query, true) || it.packageName.contains(query, true) }
}
