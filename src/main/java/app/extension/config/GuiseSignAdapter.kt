package app.extension.config

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ClickHandler
import app.extension.TextSwitchItemView
import model.CheckableItem
import me.galrizo.normal.R

/** The guise-sign signatures: a tap on a row turns its use on or off. */
class GuiseSignAdapter(val items: MutableList<CheckableItem>, private val onChanged: () -> Unit) :
    RecyclerView.Adapter<GuiseSignAdapter.Holder>() {

    class Holder(val row: TextSwitchItemView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextSwitchItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.row.title.text = item.name
        holder.row.desc.text = item.packageName
        holder.row.switch.isChecked = item.checked
        holder.row.setTag(R.id.item_guise_sign_position, position)
        holder.row.setOnClickListener(ClickHandler(8, this))
    }

    fun onPositionClick(position: Int?) {
        val item = items.getOrNull(position ?: return) ?: return
        item.checked = !item.checked
        notifyItemChanged(position)
        onChanged()
    }
}
