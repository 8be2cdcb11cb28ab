/*
 * Lets the user long-press and drag rows of the home list up or down, but only while the fragment
 * reports drag sort as enabled. Each move swaps two entries of the fragment's sortedConfigs and
 * submits a copy to the list adapter.
 */
package re

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/** Drags configs up and down the home list while its sort mode is on, reordering sortedConfigs. */
class DragSortCallback(val fragment: HomeFragment) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (fragment.isDragSortEnabled()) makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) else 0

    override fun isLongPressDragEnabled(): Boolean = fragment.isDragSortEnabled()

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        Collections.swap(fragment.sortedConfigs, from, to)
        // toList() hands the adapter a separate list object, so later swaps on sortedConfigs don't
        // change the list it already holds.
        fragment.navigationMenuItems.submitList(fragment.sortedConfigs.toList())
        return true
    }

    /**
     * Swipe flags are 0 in getMovementFlags, so this has nothing to do.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
