package snapshot

import java.util.concurrent.atomic.AtomicReference

/**
 * Compose's SnapshotStateObserver as its apply observer uses it: applied change sets gather in
 * [listenersRef]; when there are subscribers, [callback] (the executor) gets the notification pass.
 */
interface Listeners {
    val listenersRef: AtomicReference<Any?>
    val callback: Function1<*, *>

    fun hasSubscribers(): Boolean

    fun sendNotifications()
}
