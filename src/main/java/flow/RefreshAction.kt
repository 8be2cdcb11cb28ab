package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The collector of a refresh-event flow: [refresh] emits whether to start loading, for a state machine. */
class RefreshAction(private val collector: FlowCollector<Boolean>) {
    @Suppress("UNCHECKED_CAST")
    fun refresh(startLoading: Boolean, continuation: Continuation<*>): Any? =
        suspend { collector.emit(startLoading) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
