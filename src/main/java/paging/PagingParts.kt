package paging

import androidx.paging.LoadType
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.CancellationException

/** Paging's load directions. */
typealias LoadDirection = LoadType

/** Paging's flow of viewport hints. */
typealias HintFlow = Flow<Any?>

/** Paging's viewport hint: where the presenter stands relative to the loaded pages. */
open class ViewportHint(
    @JvmField val presentedItemsBefore: Int, @JvmField val presentedItemsAfter: Int,
    @JvmField val originalPageOffsetFirst: Int, @JvmField val originalPageOffsetLast: Int,
) {
    fun presentedItemsBeyondAnchor(direction: LoadDirection): Int = when (direction) {
        LoadType.PREPEND -> presentedItemsBefore
        LoadType.APPEND -> presentedItemsAfter
        LoadType.REFRESH -> throw IllegalArgumentException("Cannot get presentedItems for loadType: REFRESH")
    }
}

/** A hint from an item access (the other kind is the initial hint). */
class AccessHint(
    val pageOffset: Int, val indexInPage: Int, presentedItemsBefore: Int, presentedItemsAfter: Int,
    originalPageOffsetFirst: Int, originalPageOffsetLast: Int,
) : ViewportHint(presentedItemsBefore, presentedItemsAfter, originalPageOffsetFirst, originalPageOffsetLast)

/** Paging's rule whether a new hint replaces the previous one for a direction. */
object HintRules {
    fun shouldPrioritize(hint: ViewportHint, previous: ViewportHint?, direction: LoadDirection): Boolean = when {
        previous == null -> true
        previous !is AccessHint && hint is AccessHint -> true
        hint !is AccessHint && previous is AccessHint -> false
        hint.originalPageOffsetFirst != previous.originalPageOffsetFirst -> true
        hint.originalPageOffsetLast != previous.originalPageOffsetLast -> true
        else -> previous.presentedItemsBeyondAnchor(direction) > hint.presentedItemsBeyondAnchor(direction)
    }
}

/** Paging's page fetcher snapshot as far as its hint handler. */
class FetcherSnapshot(@JvmField val hintHandler: HintHandler)

class HintHandler(@JvmField val state: Any)

/** kotlinx's AbortFlowException: ends a collection early; [owner] is the collector that threw it. */
class CollectAbortedException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
