/*
 * Checks three constructors of CombinedLoadStatesCollector against the standard Flow operators
 * they stand in for. With an accumulator it matches runningReduce, with a BooleanRef and a
 * predicate it matches dropWhile, and with a CoroutineName it emits downstream under that name.
 * through pushes 1, 2, 3, 1 through the collector that make builds and returns what reaches the
 * end.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.jvm.internal.Ref

class CombinedLoadStatesCollectorTest {
    private suspend fun through(make: (FlowCollector<Any?>) -> FlowCollector<Any?>): List<Any?> {
        val out = ArrayList<Any?>()
        flowOf(1, 2, 3, 1).collect(make(FlowCollector { out += it }))
        return out
    }

    @Test
    fun collectorsActAsTheFlowOperatorsTheyCopy() = runBlocking {
        // The accumulator starts as NO_VALUE. The expected running sums are 1, 3, 6, 7.
        val sum = Ref.ObjectRef<Any?>().apply { element = NO_VALUE }
        assertEquals(flowOf(1, 2, 3, 1).runningReduce { a, b -> a + b }.toList(),
            through { CombinedLoadStatesCollector(sum, { a: Any?, b: Any? -> (a as Int) + (b as Int) }, it) })
        assertEquals(flowOf(1, 2, 3, 1).dropWhile { it < 3 }.toList(),
            through { CombinedLoadStatesCollector(Ref.BooleanRef(), it) { v -> (v as Int) < 3 } })
        val names = through { down -> CombinedLoadStatesCollector(FlowCollector { down.emit(currentCoroutineContext()[CoroutineName]?.name) }, CoroutineName("emit")) }
        // Each of the four values reaches the end with the CoroutineName emit in its context.
        assertEquals(listOf("emit", "emit", "emit", "emit"), names)
    }
}
