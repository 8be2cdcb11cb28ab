package composition

import collection.ObjectSet
import runtime.ValueHolder

/**
 * What Compose's slot table tells of values leaving a removed group: remembered observers are
 * collected and tracked, node callbacks are released.
 */
interface DispatchLambdaArg {
    var observers: ObjectSet?
    val tracker: Tracker

    fun addValue(value: ValueHolder)

    interface Tracker {
        fun track(value: Any?)
    }
}
