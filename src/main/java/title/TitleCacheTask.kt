package title

import app.flow2.CacheLoadContinuation
import app.packages.AppListViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 3: shows the app list's apps that match [title].
 */
class TitleCacheTask(
    private val owner: Any,
    private val title: String,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CacheLoadContinuation.loadPackages(owner as AppListViewModel, title)
    }
}
