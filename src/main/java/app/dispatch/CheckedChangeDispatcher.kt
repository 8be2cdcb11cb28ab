/*
 * Lets one listener class serve several switches: kind 0 stores the checked state into a shared
 * BooleanRef, kind 1 passes it to an event's storage and then its listener, and any other kind
 * sets the app list's reverse-sort flag.
 */
package app.dispatch

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref
import me.galriZo.feature.applist.ui.AppListActivity
import app.config.storage.ConfigStorage
import app.data.dao.ExtensionEvent
import compat.ContentHolder

class CheckedChangeDispatcher(val kind: Int, val target: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: android.widget.CompoundButton, z: Boolean) {
        when (kind) {
            0 -> {
                (target as Ref.BooleanRef).element = z
            }
            1 -> {
                val event = target as ExtensionEvent
                val owner = event.owner
                if (owner != null) {
                    val holder = owner as ContentHolder
                    val storage = holder.value as ConfigStorage
                    val handled = if (z) storage.onEnable(event) else storage.onDisable(event, storage.defaultValue)
                    // The storage refreshes only when its enable or disable call reports true.
                    if (handled) storage.refresh()
                }
                // The event's own listener is called even when the event has no owner.
                event.listener?.onCheckedChanged(button, z)
            }
            else -> {
                (target as AppListActivity).reverseSort = z
            }
        }
    }
}
