@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package event

import androidx.compose.ui.input.pointer.InternalPointerEvent
import androidx.compose.ui.input.pointer.PointerInputChangeEventProducer
import androidx.compose.ui.input.pointer.PointerInputEvent
import provider.ViewProvider
import sparse.ChangeArray

/** A pointer event as it comes in (Compose's PointerInputEvent) or with its changes worked out (InternalPointerEvent). */
class EventBatch(@JvmField val event: PointerInputEvent?, @JvmField val internalEvent: InternalPointerEvent?) {
    /** The changes by pointer id (set once they are worked out). */
    @JvmField val changes: ChangeArray? = internalEvent?.let { ChangeArray(it.changes) }

    companion object {
        /** The changes of [batch] against the pointers [producer] saw before (PointerInputChangeEventProducer.produce). */
        @JvmStatic
        fun produce(producer: Any?, batch: EventBatch, positions: ViewProvider): EventBatch =
            EventBatch(batch.event, (producer as PointerInputChangeEventProducer).produce(batch.event!!, positions))
    }
}
