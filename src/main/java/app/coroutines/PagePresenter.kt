package app.coroutines

import flows.Flow
import flows.FlowCollector

/** What a presenter asks of a paged list's source (paging's UiReceiver): [retry] asks to load again. */
interface PageReceiver {
    fun retry()
}

/** The receiver until a list arrives (paging's InitialUiReceiver): [pending] once a retry was asked. */
class PendingReceiver : PageReceiver {
    var pending = false

    override fun retry() {
        pending = true
    }
}

/** A paged list (paging's PagingData): its receiver and its page events. */
class PagedList(val receiver: PageReceiver, val flow: Flow)

/** A presenter of paged lists (paging's PagingDataPresenter): the shown list's receiver and the page events it got. */
class PagedListPresenter {
    var receiver: PageReceiver = PendingReceiver()
    val events = ArrayList<Any?>()
}

/** Hands the page events of [source] to [presenter]. */
class PageEventCollector(private val presenter: PagedListPresenter, val kind: Int, val source: PagedList) : FlowCollector {
    override suspend fun emit(value: Any?) {
        presenter.events.add(value)
    }
}
