package handlers

import app.completion.MultiTypeHolder
import io.github.rosemoe.sora.event.ContentChangeEvent
import io.github.rosemoe.sora.event.EditorAttachStateChangeEvent
import io.github.rosemoe.sora.event.EventManager
import io.github.rosemoe.sora.event.EventReceiver
import io.github.rosemoe.sora.event.Unsubscribe
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import paging.HintFlow
import paging.ViewportHint

/** The editor events a MultiTypeHolder subscribes: kind 13 (a text change) posts its update. */
class EventHandler(@JvmField val kind: Int, @JvmField val holder: MultiTypeHolder) :
    EventReceiver<ContentChangeEvent>, EventManager.NoUnsubscribeReceiver<EditorAttachStateChangeEvent> {
    override fun onReceive(event: ContentChangeEvent, unsubscribe: Unsubscribe) {
        if (kind == 13) holder.postUpdate()
    }

    override fun onEvent(event: EditorAttachStateChangeEvent) {}
}

/** Kind 8: hands each viewport hint of the flow to the holder's hint state. */
class SuspendTask(
    @JvmField val holder: MultiTypeHolder, @JvmField val hints: HintFlow,
    completion: Continuation<*>?, @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        hints.collect { holder.processHint(it as ViewportHint) }
    }
}
