/*
 * Wraps one of several function-like handlers as an Observer, with kind choosing the handler type
 * that target is cast to. onChanged passes each value to that handler. getFunctionDelegate, equals
 * and hashCode all work on the same handler, so two adapters around one handler are equal and hash
 * alike, whichever wrapper instance is used. Kinds 4 and 6 both cast to SwitchFunction, and any
 * kind outside 0 to 9 is treated as AppListCallback.
 */
package app.config.ui

import androidx.lifecycle.Observer
import app.applist.AppListCallback
import app.config.listeners.HookConfigActions
import app.dispatch.SwitchLambda
import app.extension.config.ExtensionListAction
import app.extension.config.ManagerEventCallback
import app.functions.Action
import app.items.ItemCallback
import ve.RecordDetailHandler
import ve.RecordListHandler
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [target], which is cast to the handler type selected by [kind].
 */
class ObserverFunction(
    val target: Action,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {
    /**
     * The value, null included, is handed on unchanged. If target is not of the type its kind
     * selects, the cast throws ClassCastException when the first value arrives.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as DialogActionHandler).invoke(value)
            1 -> (target as SwitchLambda).invoke(value)
            2 -> (target as HookConfigActions).invoke(value)
            3 -> (target as ExtensionListAction).invoke(value)
            4 -> (target as SwitchFunction).invoke(value)
            5 -> (target as ManagerEventCallback).invoke(value)
            6 -> (target as SwitchFunction).invoke(value)
            7 -> (target as ItemCallback).invoke(value)
            8 -> (target as RecordDetailHandler).invoke(value)
            9 -> (target as RecordListHandler).invoke(value)
            else -> (target as AppListCallback).invoke(value)
        }
    }

    /**
     * Returns target itself, cast as in onChanged, so other adapters compare against the handler
     * rather than this wrapper.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> target as DialogActionHandler
        1 -> target as SwitchLambda
        2 -> target as HookConfigActions
        3 -> target as ExtensionListAction
        4 -> target as SwitchFunction
        5 -> target as ManagerEventCallback
        6 -> target as SwitchFunction
        7 -> target as ItemCallback
        8 -> target as RecordDetailHandler
        9 -> target as RecordListHandler
        else -> target as AppListCallback
    }

    /**
     * Only an object that is both an Observer and a FunctionAdapter can be equal. Only the
     * handlers are compared, never kind, so kinds 4 and 6 wrapping the same SwitchFunction are
     * equal.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is Observer<*> || other !is FunctionAdapter -> false
        else -> when (kind) {
            0 -> (target as DialogActionHandler) == other.getFunctionDelegate()
            1 -> (target as SwitchLambda) == other.getFunctionDelegate()
            2 -> (target as HookConfigActions) == other.getFunctionDelegate()
            3 -> (target as ExtensionListAction) == other.getFunctionDelegate()
            4 -> (target as SwitchFunction) == other.getFunctionDelegate()
            5 -> (target as ManagerEventCallback) == other.getFunctionDelegate()
            6 -> (target as SwitchFunction) == other.getFunctionDelegate()
            7 -> (target as ItemCallback) == other.getFunctionDelegate()
            8 -> (target as RecordDetailHandler) == other.getFunctionDelegate()
            9 -> (target as RecordListHandler) == other.getFunctionDelegate()
            else -> (target as AppListCallback) == other.getFunctionDelegate()
        }
    }

    /**
     * Hashes the handler alone, consistent with equals, so adapters that are equal also share a
     * hash code.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> (target as DialogActionHandler).hashCode()
        1 -> (target as SwitchLambda).hashCode()
        2 -> (target as HookConfigActions).hashCode()
        3 -> (target as ExtensionListAction).hashCode()
        4 -> (target as SwitchFunction).hashCode()
        5 -> (target as ManagerEventCallback).hashCode()
        6 -> (target as SwitchFunction).hashCode()
        7 -> (target as ItemCallback).hashCode()
        8 -> (target as RecordDetailHandler).hashCode()
        9 -> (target as RecordListHandler).hashCode()
        else -> (target as AppListCallback).hashCode()
    }
}
