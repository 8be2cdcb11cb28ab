/*
 * Lists the backups and puts them on the restore sheet's adapter. The listing runs in whatever
 * context started the block, and the view updates switch to the main dispatcher.
 */
package app.dispatch

import android.view.View
import app.backup.ui.BackupController
import app.backup.ui.BackupScreen
import app.ui.ProgressListView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Kind 1: the restore sheet's rows are listed (off the main thread) and shown in place of its progress bar. */
class BackupCoroutine(@JvmField val kind: Int, @JvmField val screen: BackupScreen, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The suspend block starts at once in the caller's thread; the call returns
     * COROUTINE_SUSPENDED if the block suspends, otherwise its result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend {
            val items = BackupController.listBackups(screen.requireContext())
            // Adapter and view changes must run on the main thread.
            withContext(Dispatchers.Main) {
                screen.adapter.items = items
                // The adapter is refreshed only after its items are replaced, so it draws the new
                // list.
                screen.adapter.refresh()
                (screen.contentView as ProgressListView).progressBar.visibility = View.GONE
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
}
