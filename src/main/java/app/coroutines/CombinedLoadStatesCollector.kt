package app.coroutines

import app.action.Action
import app.dispatch.emitInContext
import androidx.room.RoomDatabase
import app.state.MutableValue
import app.state.ReadableValue
import app.threading.captureContext
import app.ui.StatePair
import com.bumptech.glide.u6e6u6d6u6e2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// A single collector type; kind picks what emit does with the three stored values.
class CombinedLoadStatesCollector(
    val flow: Any?,
    val state: Any?,
    val action: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Kind 5 forwards every value through emitInContext with the context captured once, when the
     * collector is built.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, captureContext(context), Action(27, collector, null), 5)

    constructor(matched: Ref.BooleanRef, collector: FlowCollector<Any?>, predicate: SuspendPredicate) :
        this(matched, predicate, collector, 3)

    /**
     * Kind 0 expects the accumulator to start at NO_VALUE, so the first value is taken as it is.
     */
    constructor(
        accumulator: Ref.ObjectRef<Any?>,
        operation: suspend (Any?, Any?) -> Any?,
        collector: FlowCollector<Any?>
    ) : this(accumulator, operation, collector, 0)

    constructor(collector: FlowCollector<Any?>, database: RoomDatabase, block: DatabaseBlock) :
        this(database, block, collector, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Kinds 1 and 4 have no secondary constructor and need the primary one. Any kind other
        // than 0 to 4 falls to the else branch.
        when (kind) {
            // Running reduce: the first value starts the accumulator, later ones are combined into it.
            0 -> {
                val accumulator = flow as Ref.ObjectRef<Any?>
                val current = accumulator.element
                // Identity check, so a null or equal value is never mistaken for the sentinel.
                // Values 1, 2, 3 with + emit 1, 3, 6.
                accumulator.element = if (current !== NO_VALUE) {
                    (state as suspend (Any?, Any?) -> Any?)(current, value)
                } else {
                    value
                }
                (action as FlowCollector<Any?>).emit(accumulator.element)
            }
            // Running fold: every value is combined into the accumulator, which is then emitted.
            1 -> {
                val accumulator = flow as Ref.ObjectRef<Any?>
                val operation = state as ScanOperation
                // The caller seeds the accumulator. A seed of 0 with + over 1, 2 emits 1, 3.
                accumulator.element = operation.invoke(accumulator.element, value)
                (action as FlowCollector<Any?>).emit(accumulator.element)
            }
            2 -> {
                val downstream = action as FlowCollector<Any?>
                // The incoming value is ignored. Each emission emits the result of the stored block
                // run on the stored database.
                val result = u6e6u6d6u6e2.`ۦۗۜ`(flow as RoomDatabase, true, false, state as DatabaseBlock)
                downstream.emit(result)
            }
            // Drops values while the predicate holds, then passes everything on.
            3 -> {
                val matched = flow as Ref.BooleanRef
                // Once set, the predicate is never called again.
                if (matched.element) {
                    (action as FlowCollector<Any?>).emit(value)
                    return
                }
                if ((state as SuspendPredicate).invoke(value)) {
                    return
                }
                matched.element = true
                (action as FlowCollector<Any?>).emit(value)
            }
            4 -> {
                // A non-Boolean value fails this cast. When false, the comparator is not called.
                val enabled = value as Boolean
                val pair = state as StatePair
                (flow as MutableValue).value = if (enabled) {
                    ((action as ReadableValue).value as (Any?, Any?) -> Boolean)(
                        pair.firstValue(),
                        pair.secondState.value
                    )
                } else {
                    false
                }
            }
            else -> emitInContext(flow as CoroutineContext, value, state, action as Action)
        }
    }
}
