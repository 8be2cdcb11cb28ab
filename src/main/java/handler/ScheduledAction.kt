package handler

import snapshot.Listeners

/** Kind 12: the snapshot observer's notification pass, handed to its executor. */
class ScheduledAction(@JvmField val kind: Int, @JvmField val target: Any) : () -> Unit {
    override fun invoke() {
        (target as Listeners).sendNotifications()
    }
}
