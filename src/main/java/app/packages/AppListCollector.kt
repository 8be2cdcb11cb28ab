package app.packages

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import title.TitleCacheTask

/**
 * Loads both app lists in parallel and publishes them, starts the title task, and when
 * [batch] is not 0 loads and publishes both lists a second time.
 */
class AppListCollector(
    private val owner: AppListViewModel,
    private val batch: Int,
    private val nextIndex: Boolean
) : suspend (CoroutineScope) -> Unit {

    // The loaders return untyped lists; List<Nothing> fits any element type of the targets.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val destA = owner.userApps
        val destB = owner.systemApps
        // Both loaders start before either is awaited, so the two lists load concurrently in
        // scope.
        val titleDeferred = scope.async(block = InstalledAppsLoader(owner, batch, nextIndex, 1))
        val infosDeferred = scope.async(block = InstalledAppsLoader(owner, batch, nextIndex, 0))
        // A loader failure is rethrown here or on the next line, so neither list is published
        // unless both loaded.
        val titleA = titleDeferred.await() as List<Nothing>
        val infosA = infosDeferred.await() as List<Nothing>
        destB.postValue(titleA)
        destA.postValue(infosA)
        // Throws NullPointerException when no current title is set, after both lists are already
        // published.
        val title = owner.searchQuery.value!!
        owner.viewModelScope.launch(block = TitleCacheTask(owner, title, 3))
        // With batch 0 only the first load is published. Otherwise SortedAppsLoader results
        // replace both lists.
        if (batch == 0) return
        val sortedTitleDeferred = scope.async(block = SortedAppsLoader(owner, batch, 1))
        val sortedInfosDeferred = scope.async(block = SortedAppsLoader(owner, batch, 0))
        val sortedTitle = sortedTitleDeferred.await() as List<Nothing>
        val sortedInfos = sortedInfosDeferred.await() as List<Nothing>
        destB.postValue(sortedTitle)
        destA.postValue(sortedInfos)
        // The labelled lists are searched again, so the search stays applied after the sort.
        owner.viewModelScope.launch(block = TitleCacheTask(owner, owner.searchQuery.value.orEmpty(), 3))
    }
}
