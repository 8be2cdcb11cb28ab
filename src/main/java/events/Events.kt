package events

/** An event a Listener hears. */
interface Event

/** The event that follows [source] when it ends. */
class FollowUpEvent(val source: Event) : Event

/** [source] ended without completing. */
class WrappedEvent(val source: Event) : Event

fun interface Listener {
    suspend fun onEvent(event: Event)
}

/** The records of [kind] are to go. */
class KindEvent(val kind: calltrace.records.RecordKind) : Event

/** The records of package [text] are to go. */
class TextEvent(val text: String) : Event
