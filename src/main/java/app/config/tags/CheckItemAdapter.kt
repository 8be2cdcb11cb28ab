package app.config.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.galrizo.normal.R
import od.ConfigStorage

/** The import/export dialog's list: one checkbox per config; a tap flips it and tells [onCheckedChange]. */
class CheckItemAdapter(
    @JvmField var items: List<ConfigStorage>,
    @JvmField val onCheckedChange: (Boolean, Int) -> Unit
) : RecyclerView.Adapter<CheckItemViewHolder>() {

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CheckItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_in_export_config, parent, false)
    )

    override fun onBindViewHolder(holder: CheckItemViewHolder, position: Int) {
        val item = items[position]
        holder.checkBox.text = item.config.appName + "\n" + item.config.packageName
        holder.checkBox.isChecked = item.selected
        holder.itemView.setTag(R.id.item_in_export_config_position, position)
        holder.checkBox.setOnClickListener {
            item.selected = holder.checkBox.isChecked
            onCheckedChange(item.selected, position)
        }
    }
}
