package app.coroutines

import flows.Flow
import flows.FlowCollector

/** What a presenter asks of a paged list's source (paging's UiReceiver): `ۦۖۤ` retries. */
interface PageReceiver {
    fun `ۦۖۤ`()
}

/** The receiver until a list arrives (paging's InitialUiReceiver): [pending] once a retry was asked. */
class PendingReceiver : PageReceiver {
    var pending = false

    override fun `ۦۖۤ`() {
        pending = true
    }
}

/** A paged list (paging's PagingData): its receiver and its page events. */
class ErrorSource(val receiver: PageReceiver, val flow: Flow)

/** A presenter of paged lists (paging's PagingDataPresenter): the shown list's receiver and the page events it got. */
class BackupStateSwitchMap {
    var receiver: PageReceiver = PendingReceiver()
    val events = ArrayList<Any?>()
}

/** Hands the page events of [source] to [presenter]. */
class ErrorCollector(private val presenter: BackupStateSwitchMap, val kind: Int, val source: ErrorSource) : FlowCollector {
    override suspend fun emit(value: Any?) {
        presenter.events.add(value)
    }
}
