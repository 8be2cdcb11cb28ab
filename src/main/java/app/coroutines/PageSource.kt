package app.coroutines

import flows.Flow
import flows.FlowCollector
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

/**
 * A paged list's fetcher (paging's PageFetcherSnapshot): its state under a lock, and what it does
 * with the generation ids of each load type ([collectHints], paging's
 * collectAsGenerationalViewportHints).
 */
abstract class PageSource {
    val stateHolder = PageStateHolder()

    abstract suspend fun collectHints(flow: Flow, mode: InsertMode)

    companion object {
        suspend fun insertPages(source: PageSource, flow: Flow, mode: InsertMode) = source.collectHints(flow, mode)
    }
}

class PageStateHolder {
    val mutex = Mutex()
    val state = PageState()
}

/** The generation id of each end, and the channels that tell of new ones. */
class PageState {
    var prependGenerationId = 0
    var appendGenerationId = 0
    val prependChannel = Channel<Any?>(Channel.CONFLATED)
    val appendChannel = Channel<Any?>(Channel.CONFLATED)
}

/** The onStart action of an end's generation flow: it sends the end's current generation id (kind 1 prepend, 0 append). */
class StartAction(private val state: PageState, completion: Any?, private val kind: Int) : suspend (FlowCollector) -> Unit {
    override suspend fun invoke(collector: FlowCollector) {
        if (kind == 1) {
            state.prependChannel.trySend(state.prependGenerationId)
        } else {
            state.appendChannel.trySend(state.appendGenerationId)
        }
    }
}
