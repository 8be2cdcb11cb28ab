package support

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's adapter, as the list-update callback hands changes on to it. */
typealias BaseAdapter = RecyclerView.Adapter<*>

/** RecyclerView's ListUpdateCallback under the names this tree gives its four events. */
interface UpdateCallback : ListUpdateCallback {
    fun onInsert(n: Int, n2: Int)
    fun onRemove(n: Int, n2: Int)
    fun onUpdate(n: Int, n2: Int)
    fun onChange(n: Int, n2: Int, a: Any?)

    override fun onInserted(position: Int, count: Int) = onInsert(position, count)
    override fun onRemoved(position: Int, count: Int) = onRemove(position, count)
    override fun onMoved(fromPosition: Int, toPosition: Int) = onUpdate(fromPosition, toPosition)
    override fun onChanged(position: Int, count: Int, payload: Any?) = onChange(position, count, payload)
}
