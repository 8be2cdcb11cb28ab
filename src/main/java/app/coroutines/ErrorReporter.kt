/*
 * Runs one of two actions chosen by variant. Variant 0 moves a paged list's receiver onto a
 * presenter and then collects the list's flow into a PageEventCollector. Other variants build a
 * QueryBlock from a KindEvent or TextEvent subject and run it against the fragment's record
 * database.
 */
package app.coroutines

import com.bumptech.glide.u6e6u6d6u6e2
import events.KindEvent
import events.TextEvent
import app.config.ui.LongLookupTask as QueryBlock
import ve.RecordFragment

private class ErrorReporter(
    private val subject: Any?,
    private val target: Any?,
    private val variant: Int,
) {

    suspend fun report() {
        // Variant 0 needs a PagedList target and a PagedListPresenter subject; other variants
        // need a RecordFragment target. Other types throw ClassCastException.
        when (variant) {
            0 -> {
                val source = target as PagedList
                val presenter = subject as PagedListPresenter
                // Swap in the source's receiver before collecting.
                val receiver = source.receiver
                val previous = presenter.receiver
                presenter.receiver = receiver
                // Retry runs only when the replaced receiver is a PendingReceiver whose pending
                // flag is set; a null or any other previous receiver skips it.
                if (previous is PendingReceiver && previous.pending) {
                    receiver.retry()
                }
                source.flow.collect(PageEventCollector(presenter, 3, source))
            }
            else -> {
                val fragment = target as RecordFragment
                val event = subject
                // A subject that is neither KindEvent nor TextEvent leads to no call.
                if (event is KindEvent) {
                    val dao = fragment.viewModel
                    val kind = event.kind.name
                    u6e6u6d6u6e2.`ۦۗۜ`(dao.recordDao.database, false, true, QueryBlock(kind, 7))
                } else if (event is TextEvent) {
                    val dao = fragment.viewModel
                    val text = event.text
                    u6e6u6d6u6e2.`ۦۗۜ`(dao.recordDao.database, false, true, QueryBlock(text, 6))
                }
            }
        }
    }
}
