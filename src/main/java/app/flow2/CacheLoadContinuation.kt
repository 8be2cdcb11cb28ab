package app.flow2

import androidx.compose.foundation.MutatePriority
import app.coroutines2.RecordDetailViewModel
import app.packages.AppListViewModel
import app.state.LockedStateHolder
import com.bumptech.glide.u6e6u6d6u6e2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope

internal object CacheLoadContinuation {
    suspend fun runLocked(holder: LockedStateHolder, priority: MutatePriority, block: suspend MutationScope.() -> Unit) {
        val lock = holder.lock
        val target = holder.target
        // Runs the caller's block for the holder once the lock has been taken.
        val action: suspend MutationScope.() -> Unit = { holder.perform(this, block) }
        coroutineScope {
            lock.acquire(priority, target, action)
        }
    }

    suspend fun feedDeltas(scope: NestedScrollingScope, feed: DeltaFeed, session: DragSession) {
        // Every delta coming from the feed is handed to the session for this scope.
        feed { delta -> session.dispatchDelta(scope, delta) }
    }

    suspend fun runDrag(scope: BaseScrollScope, session: DragSession, block: suspend NestedScrollingScope.() -> Unit) {
        // activeScope is set before the block runs and is not reset afterwards.
        session.activeScope = scope
        session.innerScope.block()
    }

    suspend fun loadPackages(state: AppListViewModel, junk: String) {
        // Without a value in userApps, nothing is published at all.
        if (state.userApps.value == null) return
        // An empty query skips both searches and republishes the values of userApps and
        // systemApps.
        if (junk.isEmpty()) {
            state.shownUserApps.postValue(state.userApps.value)
            state.shownSystemApps.postValue(state.systemApps.value)
            return
        }
        val primary = withContext(Dispatchers.IO) {
            state.filter(state.userApps.value, junk)
        }
        // The second search starts only after the first returns, and both run on the IO
        // dispatcher.
        val secondary = withContext(Dispatchers.IO) {
            state.filter(state.systemApps.value, junk)
        }
        // A null search result is published as an empty list.
        state.shownUserApps.postValue(primary ?: emptyList())
        state.shownSystemApps.postValue(secondary ?: emptyList())
    }

    suspend fun loadRecords(debug: RecordDetailViewModel, param: String, value: String) {
        u6e6u6d6u6e2.`ۦۗۜ`(debug.recordDao.database, false, true) { connection ->
            connection.execute(param, value)
        }
    }
}
