package app.sync

import events.Event
import events.FollowUpEvent
import events.WrappedEvent
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchLambda(
    holder: Holder,
    source: Event,
    seq: Int,
) {
    // seq selects which event is handed to the holder's listener
    when (seq) {
        // Sequences 0 and 1 both send a follow-up; a null listener drops the event.
        0, 1 -> holder.listener?.onEvent(FollowUpEvent(source))
        2 -> holder.listener?.onEvent(source)
        else -> holder.listener?.onEvent(WrappedEvent(source))
    }
}
