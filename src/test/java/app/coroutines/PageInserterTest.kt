/*
 * Starts two PageInserters, built with 0 and 1, on one PageSource that records each mode and value
 * handed to collectHints. The recorded list shows the prepend side getting the current generation
 * 4 at once. The append side gets its current 0, then the 1 sent on appendChannel.
 */
package app.coroutines

import androidx.paging.LoadType
import flows.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class PageInserterTest {
    @Test
    fun eachEndsGenerationsReachTheFetcherStartingWithTheCurrentOne() = runBlocking {
        val seen = mutableListOf<String>()
        val source = object : PageSource() {
            override suspend fun collectHints(flow: Flow, mode: InsertMode) = flow.collect { seen += "$mode $it" }
        }
        source.stateHolder.state.prependGenerationId = 4
        val prepend = launch { PageInserter(source, 0).insert() }
        val append = launch { PageInserter(source, 1).insert() }
        // yield lets both launched inserters run up to their first suspension before the send.
        yield()
        source.stateHolder.state.appendChannel.send(1)
        yield()
        // Cancelling both lets runBlocking return, whether or not the inserters would end on their
        // own.
        prepend.cancel()
        append.cancel()
        assertEquals(listOf("${LoadType.PREPEND} 4", "${LoadType.APPEND} 0", "${LoadType.APPEND} 1"), seen)
    }
}
