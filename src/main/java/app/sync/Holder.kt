package app.sync

import android.view.ViewConfiguration
import events.Event
import events.Listener

/** How long a DelayedWrite waits before it sends its event: the tap timeout. */
val UPDATE_DELAY: Long = ViewConfiguration.getTapTimeout().toLong()

/** Where events go ([listener]) and the last ones sent, kept or pending. */
class Holder {
    var listener: Listener? = null
    var retainedEvent: Event? = null
    var pendingEvent: Event? = null
}
