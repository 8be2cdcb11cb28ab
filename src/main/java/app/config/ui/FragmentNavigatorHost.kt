package app.config.ui

import android.util.Log
import androidx.fragment.app.FragmentManager
import app.nav.StackEntry
import kotlinx.coroutines.flow.StateFlow

/**
 * Navigation's FragmentNavigator as its fragment observer (LifecycleCallbackAdapter kind 0)
 * reaches it: the navigator state's entries in transition and markTransitionComplete ([State.complete]).
 */
interface FragmentNavigatorHost {
    fun getState(): State

    interface State {
        val entries: Entries
        fun complete(entry: StackEntry)
    }

    interface Entries {
        val flow: StateFlow<*>
    }

    companion object {
        @JvmStatic
        fun isDebugEnabled(): Boolean = FragmentManager.isLoggingEnabled(Log.VERBOSE)
    }
}
