package app.coroutines

import flows.FlowCollector

/** Passes each value on as an IndexedValue, numbered from [offset] + [start]. */
internal class OffsetCollector(
    private val offset: Int,
    private var start: Int,
    private val downstream: FlowCollector,
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        downstream.emit(IndexedValue(offset + start++, value))
    }
}
