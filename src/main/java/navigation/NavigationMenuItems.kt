package navigation

import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.AppConfigEntity
import me.galrizo.normal.R
import od.ConfigEntry

/**
 * The home page's config list. A long press opens the item menu (R.menu.menu_home_item) after
 * telling [onItemLongClick] which config it is for.
 */
class NavigationMenuItems : ListAdapter<ConfigEntry, NavigationMenuItems.Holder>(Diff) {
    private var onItemClick: (AppConfigEntity) -> Unit = {}
    private var onItemLongClick: (AppConfigEntity) -> Unit = {}

    fun setOnItemClick(listener: (AppConfigEntity) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemLongClick(listener: (AppConfigEntity) -> Unit) {
        onItemLongClick = listener
    }

    fun notifyDataChanged() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_config, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entry = getItem(position)
        holder.name.text = entry.config.appName
        holder.packageName.text = entry.config.packageName
        holder.handle.visibility = if (entry.sortMode) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onItemClick(entry.config) }
        holder.itemView.setOnCreateContextMenuListener { menu, view, _ ->
            onItemLongClick(entry.config)
            MenuInflater(view.context).inflate(R.menu.menu_home_item, menu)
            menu.setHeaderTitle(entry.config.appName)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.config_app_name)!!
        val packageName: TextView = view.findViewById<TextView>(R.id.config_package_name)!!
        val handle: View = view.findViewById<View>(R.id.config_drag_handle)!!
    }

    object Diff : DiffUtil.ItemCallback<ConfigEntry>() {
        override fun areItemsTheSame(oldItem: ConfigEntry, newItem: ConfigEntry) =
            oldItem.config.packageName == newItem.config.packageName

        override fun areContentsTheSame(oldItem: ConfigEntry, newItem: ConfigEntry) = oldItem == newItem
    }
}
