/*
 * A Flow whose collect forwards upstream items through an index-aware collector chosen by variant.
 */
package app.coroutines

import flows.CountingCollector
import flows.Flow
import flows.FlowCollector

internal class IndexedFlow(
    private val flow: Flow,
    private val index: Int,
    private val variant: Int,
) : Flow {

    override suspend fun collect(collector: FlowCollector) {
        when (variant) {
            // Variant 0 always wraps another IndexedFlow.
            0 -> (flow as IndexedFlow).collect(OffsetCollector(index, 0, collector))
            else -> flow.collect(CountingCollector(kotlin.jvm.internal.Ref.IntRef(), index, collector))
        }
    }
}
