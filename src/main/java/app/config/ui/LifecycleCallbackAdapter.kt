/*
 * Reacts to lifecycle events in one of three ways picked by kind, casting target to the matching
 * type. Kind 0 completes a fragment's back stack entry when the fragment is destroyed. Kind 1
 * pushes the host's new state to an owner and its entries. Any other kind toggles a restarter
 * between start and stop.
 */
package app.config.ui

import androidx.fragment.app.Fragment as O
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.backstack.Owner
import app.nav.StackEntry
import restore.SavedStateRestarter

import java.util.ArrayList

/**
 * Lifecycle observer whose reaction to events depends on [kind] and the type of [target].
 */
class LifecycleCallbackAdapter(
    val kind: Int,
    val target: Any
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // Kind 0 acts only on ON_DESTROY, and source must be a Fragment because its tag is
                // matched against entry ids.
                val host = target as FragmentNavigatorHost
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val fragment = source as O
                    // Last entry whose id matches the destroyed fragment
                    var found: Any? = null
                    // If no entry id equals the tag, found stays null and nothing is completed.
                    for (item in host.getState().entries.flow.value as Iterable<*>) {
                        if ((item as StackEntry).id == fragment.tag) {
                            found = item
                        }
                    }
                    val entry = found as StackEntry?
                    if (entry != null) {
                        if (FragmentNavigatorHost.isDebugEnabled()) {
                            entry.toString()
                            source.toString()
                        }
                        host.getState().complete(entry)
                    }
                }
            }
            1 -> {
                val owner = target as Owner
                // Every event records its target state, for example ON_STOP gives CREATED, but
                // entries are updated only once host is set.
                owner.hostState = event.targetState
                if (owner.host != null) {
                    val entries = owner.entries
                    // The loop walks a copy, so changes to entries made while it runs do not
                    // disturb it.
                    for (item in ArrayList(entries)) {
                        val controller = (item as StackEntry).controller
                        (controller.entry as StackEntry).hostState = event.targetState
                        controller.hostState = event.targetState
                        // Both the controller and its entry hold the new state before updateState
                        // runs.
                        controller.updateState()
                    }
                }
            }
            else -> {
                val restarter = target as SavedStateRestarter
                // Only ON_START and ON_STOP change the flag; every other event leaves it as it
                // was.
                if (event == Lifecycle.Event.ON_START) {
                    restarter.restartable = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    restarter.restartable = false
                }
            }
        }
    }
}
