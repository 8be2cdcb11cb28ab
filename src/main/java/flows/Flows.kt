package flows

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onStart

/** kotlinx.coroutines' Flow and FlowCollector of any values. */
typealias Flow = kotlinx.coroutines.flow.Flow<Any?>

typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>

/** The collector of kotlinx.coroutines' Flow.drop(count): the first [count] values are skipped. */
class CountingCollector(
    private val skipped: Ref.IntRef,
    private val count: Int,
    private val downstream: FlowCollector,
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        if (skipped.element >= count) downstream.emit(value) else skipped.element++
    }
}

/** kotlinx.coroutines' ReceiveChannel.consumeAsFlow. */
fun channelAsFlow(channel: ReceiveChannel<Any?>): Flow = channel.consumeAsFlow()

/** kotlinx.coroutines' Flow.onStart: [action] runs before [flow] is collected. */
fun OnStartFlow(action: suspend FlowCollector.() -> Unit, flow: Flow): Flow = flow.onStart(action)
