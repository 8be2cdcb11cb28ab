package sparse

import androidx.collection.LongSparseArray
import androidx.compose.ui.input.pointer.PointerInputChange
import pointer.PointerChange

/** An event's pointer changes by id (Compose's LongSparseArray of PointerInputChange). */
class ChangeArray(@JvmField val real: LongSparseArray<PointerInputChange>) {
    fun size(): Int = real.size()

    fun valueAt(index: Int): Any = PointerChange(real.valueAt(index))
}
