package app.config.tags

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import me.galrizo.normal.R

class CheckItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val checkBox: CheckBox = view.findViewById<CheckBox>(R.id.item_in_export_config_check)!!
}
