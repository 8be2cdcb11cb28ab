/*
 * Starts page loading in one direction. It reads a hint channel from shared state under a mutex,
 * wraps it in an OnStartFlow and passes it to PageSource.insertPages.
 */
package app.coroutines

import flows.OnStartFlow
import flows.channelAsFlow

internal class PageInserter(
    private val source: PageSource,
    private val variant: Int,
) {
    /**
     * Variant 0 maps to PREPEND and prependChannel; any other value maps to APPEND and
     * appendChannel.
     */
    private val mode = if (variant == 0) InsertMode.PREPEND else InsertMode.APPEND

    suspend fun insert() {
        val holder = source.stateHolder
        val mutex = holder.mutex
        // The channel is read under the holder's lock; loading starts after it is released.
        mutex.lock()
        val loadFlow = try {
            val state = holder.state
            if (variant == 0) {
                val hints = channelAsFlow(state.prependChannel)
                OnStartFlow(StartAction(state, null, 1), hints)
            } else {
                val hints = channelAsFlow(state.appendChannel)
                OnStartFlow(StartAction(state, null, 0), hints)
            }
        } finally {
            // Unlocking in finally releases the mutex even if reading the state throws.
            mutex.unlock(null)
        }
        PageSource.insertPages(source, loadFlow, mode)
    }
}
