package app.config.tags

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import me.galrizo.normal.R

/** One hook item's row in the config editor: mode, target, description and its switch. */
class ConfigTagViewHolder(view: View) : recycler.BaseViewHolder(view) {
    @JvmField val mode: TextView = view.findViewById<TextView>(R.id.config_tag_mode)!!
    @JvmField val target: TextView = view.findViewById<TextView>(R.id.config_tag_target)!!
    @JvmField val desc: TextView = view.findViewById<TextView>(R.id.config_tag_desc)!!
    @JvmField val selected: CheckBox = view.findViewById<CheckBox>(R.id.config_tag_selected)!!
}
