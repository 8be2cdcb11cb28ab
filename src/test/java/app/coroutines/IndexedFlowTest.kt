/*
 * Checks that IndexedFlow built with 2 yields the same items as drop(2): here 3 and 4 out of 1 to
 * 4.
 */
package app.coroutines

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class IndexedFlowTest {
    @Test
    fun skipsTheFirstValuesAsDropDoes() = runBlocking {
        val source = flowOf(1, 2, 3, 4)
        assertEquals(source.drop(2).toList(), IndexedFlow(source, 2, 1).toList())
    }
}
