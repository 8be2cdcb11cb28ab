/*
 * A ListAdapter that diffs each submitted list with DiffUtil and updates only the rows that
 * changed. Each row is an ExtensionItemView. A click reports the row's position to the callback
 * set through setItemClickListener.
 */
package app.extension.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.ExtensionConfig
import app.extension.ExtensionItemView

/** The extension configs, one card each (app name over package name); a tap reports the position. */
class ExtensionListAdapter : ListAdapter<ExtensionConfig, ExtensionListAdapter.Holder>(Diff) {

    class Holder(val item: ExtensionItemView) : RecyclerView.ViewHolder(item)

    /**
     * A no-op until a listener is set, so early clicks do nothing.
     */
    private var onItemClick: (Int) -> Unit = {}

    fun setItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ExtensionItemView(parent.context).apply {
        // MarginLayoutParams let the row's margins be set later; it fills the list's width.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val config = getItem(position)
        holder.item.title.text = config.appName
        holder.item.desc.text = config.packageName
        // The position is read at click time, so it follows moves since binding; during a removal
        // it can be NO_POSITION (-1), which is passed on as is.
        holder.item.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    private object Diff : DiffUtil.ItemCallback<ExtensionConfig>() {
        /**
         * Rows match by id, and a matched row is rebound only when equals reports different
         * contents.
         */
        override fun areItemsTheSame(oldItem: ExtensionConfig, newItem: ExtensionConfig) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ExtensionConfig, newItem: ExtensionConfig) = oldItem == newItem
    }
}
