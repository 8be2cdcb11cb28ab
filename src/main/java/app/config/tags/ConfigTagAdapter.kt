package app.config.tags

import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ActionClickListener
import me.galrizo.normal.R
import model.ConfigItem

/**
 * The config editor's hook items. A tap hands the row's position to [onTagClick] (ActionClickListener
 * 6), a long press fills the context menu through [onCreateMenu] and the switch reports through
 * [onSelected].
 * Each row keeps its position as the R.id.item_position tag.
 */
class ConfigTagAdapter(
    @JvmField val onTagClick: (Int) -> Any?,
    @JvmField val onCreateMenu: (Int, ContextMenu) -> Any?,
    @JvmField val onSelected: (Int, Boolean) -> Any?,
) : RecyclerView.Adapter<ConfigTagViewHolder>() {
    var data: List<ConfigItem> = emptyList()

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigTagViewHolder {
        val holder = ConfigTagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_config_tag, parent, false))
        holder.itemView.setOnClickListener(ActionClickListener(holder, 6, this))
        holder.itemView.setOnCreateContextMenuListener { menu, view, _ -> onCreateMenu(view.getTag(R.id.item_position) as Int, menu) }
        holder.selected.setOnClickListener { onSelected(holder.itemView.getTag(R.id.item_position) as Int, holder.selected.isChecked) }
        return holder
    }

    override fun onBindViewHolder(holder: ConfigTagViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.setTag(R.id.item_position, position)
        val res = holder.itemView.resources
        val index = res.getIntArray(R.array.config_hook_mode_item_value).indexOf(item.mode)
        holder.mode.text = res.getStringArray(R.array.config_hook_mode_item).getOrNull(index) ?: res.getString(R.string.common_unknown)
        val member = item.methodName?.takeIf { it.isNotEmpty() } ?: item.field.orEmpty()
        holder.target.text = if (member.isEmpty()) item.className.orEmpty() else "${item.className.orEmpty()}.$member"
        holder.desc.text = item.description.orEmpty()
        holder.desc.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.selected.isChecked = item.selected
    }
}
