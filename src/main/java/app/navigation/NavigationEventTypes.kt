package app.navigation

import androidx.navigationevent.NavigationEvent
import androidx.navigationevent.NavigationEventHandler
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.NavigationEventTransitionState

/** A handler of navigation events (the library's NavigationEventHandler) and what it offers. */
internal typealias BackCallback = NavigationEventHandler<*>

internal val BackCallback.isEnabled: Boolean get() = isBackEnabled

internal val BackCallback.event: NavigationEventInfo get() = currentInfo

/** A back gesture's event: the library's NavigationEvent. */
internal typealias BackEventData = NavigationEvent

internal object BackEventDefaults {
    val initial: NavigationEventTransitionState = NavigationEventTransitionState.Idle
}

/** What owns the inputs added to a dispatcher. */
internal interface CallbackOwner

/**
 * An input of a dispatcher (the library's NavigationEventInput, whose hooks only the library
 * reaches): told whether its block has an enabled handler.
 */
internal abstract class DispatcherCallback {
    var owner: CallbackOwner? = null

    abstract fun onEnabledChanged(isEnabled: Boolean)
}
