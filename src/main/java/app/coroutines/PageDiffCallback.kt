/*
 * Gives DiffUtil fixed sizes for two PageLists and compares their entries as PageItems. Identical
 * instances always match; otherwise items match by id and contents match by type, label, start,
 * end and extra.
 */
package app.coroutines

import androidx.recyclerview.widget.DiffUtil.Callback as DiffCallback
import app.coroutines.PageItem as RecordItem

private class PageDiffCallback(
    private val oldList: PageList,
    private val newList: PageList,
    private val oldSize: Int,
    private val newSize: Int,
) : DiffCallback() {

    /**
     * The sizes come from the constructor rather than the lists, so positions passed to the
     * methods below must lie within both lists.
     */
    override fun getOldListSize(): Int = oldSize
    override fun getNewListSize(): Int = newSize

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (oldItem === newItem) {
            true
        } else {
            (oldItem as RecordItem).id == (newItem as RecordItem).id
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        if (oldItem === newItem) {
            return true
        }
        // Only non-identical entries reach these casts, and a non-PageItem entry throws
        // ClassCastException.
        val oldToken = oldItem as RecordItem
        val newToken = newItem as RecordItem
        return oldToken.type == newToken.type &&
            oldToken.label == newToken.label &&
            oldToken.start == newToken.start &&
            oldToken.end == newToken.end &&
            oldToken.extra == newToken.extra
    }

    /**
     * Returns true only for the same instance; every other pair gives null, meaning no
     * partial-change payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
        when {
            oldList[oldItemPosition] === newList[newItemPosition] -> true
            else -> null
        }
}
