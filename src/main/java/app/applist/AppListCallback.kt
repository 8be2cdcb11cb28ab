package app.applist

import me.galriZo.feature.applist.ui.AppListActivity

/**
 * The app list's callbacks, by [kind]: 0 a loaded list ends the refresh indicator; 1 the sort
 * dialog's confirm saves the sort and loads the lists in it; 2 its cancel puts back the saved sort.
 */
class AppListCallback(private val activity: AppListActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val settings = activity.appSettings
        when (kind) {
            0 -> activity.binding.swipeRefreshLayout.isRefreshing = false
            1 -> {
                settings.sortMode = activity.sortMode
                settings.reverseSort = activity.reverseSort
                activity.binding.swipeRefreshLayout.isRefreshing = true
                activity.viewModel.applySort(activity.sortMode, activity.reverseSort)
            }
            else -> {
                activity.sortMode = settings.sortMode
                activity.reverseSort = settings.reverseSort
            }
        }
    }
}
