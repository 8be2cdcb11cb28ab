/*
 * Navigation state wrapping the latest back event, with equality and hashing based on that event
 * alone.
 */
package app.navigation

import navstate.NavigationState

/** In-progress state holding the latest event; its direction is always -1. */
internal class InProgressBackEvent(val latestEvent: BackEventData) :
    NavigationState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison keeps subclasses from ever equaling this type.
        if (other == null || other.javaClass != InProgressBackEvent::class.java) return false
        return latestEvent == (other as InProgressBackEvent).latestEvent
    }

    override fun hashCode(): Int = latestEvent.hashCode() - 31

    override fun toString(): String = "InProgress(latestEvent=$latestEvent, direction=-1)"
}
