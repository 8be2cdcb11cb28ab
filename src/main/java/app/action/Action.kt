package app.action

import kotlinx.coroutines.flow.FlowCollector

/** A suspend block on a value; kind 27 emits it to [collector] (a flow's emit reference). */
class Action(val kind: Int, private val collector: FlowCollector<Any?>, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = collector.emit(value)
}
