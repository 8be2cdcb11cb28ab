/*
 * Waits UPDATE_DELAY, hands the event to the listener, then stores it on the shared holder.
 */
package app.sync

import events.Event
import events.Listener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedWrite(
    private val listener: Listener,
    private val event: Event,
    private val retained: Boolean,
    private val holder: Holder,
) {
    suspend fun CoroutineScope.run() {
        delay(UPDATE_DELAY)
        listener.onEvent(event)
        // Each run writes only one holder field, leaving the other with its previous value.
        if (retained) {
            holder.retainedEvent = event
        } else {
            holder.pendingEvent = event
        }
    }
}
