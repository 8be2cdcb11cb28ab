package prefetch

import actions.IndexedAction
import android.view.View
import unit.PackedConstraints

/** Compose lazy-layout prefetch: a scheduled request that can be cancelled. */
interface PrefetchHandle {
    fun cancel()
}

/** The handle of a prefetch that was never scheduled. */
class EmptyPrefetchHandle private constructor() : PrefetchHandle {
    override fun cancel() {}

    companion object {
        @JvmField val INSTANCE = EmptyPrefetchHandle()
    }
}

interface PrefetchScheduler {
    fun schedule(request: PrefetchRequest)
}

/** One item to prefetch, with the constraints to measure it under. */
class PrefetchRequest(
    @JvmField val executor: Any, @JvmField val index: Int, @JvmField val metrics: Any?, @JvmField val callback: IndexedAction,
) : PrefetchHandle {
    @JvmField var constraints: PackedConstraints? = null
    @JvmField var isCanceled = false

    override fun cancel() {
        isCanceled = true
    }
}

class PrioritizedRequest(@JvmField val priority: Int, @JvmField val request: PrefetchRequest)

/** The Android scheduler: requests queue up until [host] runs it, which takes the queue. */
class HandlerPrefetchScheduler(@JvmField val host: View) : PrefetchScheduler, Runnable {
    @JvmField val requests = ArrayList<PrioritizedRequest>()
    @JvmField var isScheduled = false

    override fun schedule(request: PrefetchRequest) {
        requests.add(PrioritizedRequest(0, request))
        if (!isScheduled) {
            isScheduled = true
            host.post(this)
        }
    }

    override fun run() {
        isScheduled = false
        requests.clear()
    }
}
