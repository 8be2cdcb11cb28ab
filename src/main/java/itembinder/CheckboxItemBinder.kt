/*
 * Binds the manager's settings rows in a multitype list: each binder instance serves one row type,
 * creates the matching row view, and on bind fills title and description and wires a click that
 * calls the callback with the row's tag.
 */
package itembinder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.extension.ExtensionItemView
import app.extension.TextSwitchItemView
import app.extension.config.ExtensionItem
import app.extension.config.ExtensionSubNextItem
import com.drakeet.multitype.ViewDelegate

/**
 * The manager's rows: type 3 is a switch row (an ExtensionItem; a tap flips it and reports
 * (key, checked)), type 4 a link row (an ExtensionSubNextItem; a tap reports its key).
 */
class CheckboxItemBinder<T : Any>(private val callback: Function<Unit>, private val type: Int) : ViewDelegate<T, View>() {

    override fun onCreateView(context: Context): View {
        // Any type other than 3 gets the link row, so view creation and binding must use the same
        // type.
        val view = if (type == 3) TextSwitchItemView(context) else ExtensionItemView(context)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindView(view: View, item: T) {
        if (type == 3) {
            val row = view as TextSwitchItemView
            val extensionItem = item as ExtensionItem
            row.title.text = extensionItem.title
            row.desc.text = extensionItem.desc
            row.switch.isChecked = extensionItem.checked
            // The listener is set again on each bind, so a recycled view reports only its current
            // item.
            row.setOnClickListener {
                row.switch.isChecked = !row.switch.isChecked
                // The item keeps the new state, so a later rebind shows the flipped switch.
                extensionItem.checked = row.switch.isChecked
                (callback as (String, Boolean) -> Unit)(extensionItem.tag, extensionItem.checked)
            }
        } else {
            val row = view as ExtensionItemView
            val nextItem = item as ExtensionSubNextItem
            row.title.text = nextItem.title
            row.desc.text = nextItem.desc
            row.setOnClickListener { (callback as (String) -> Unit)(nextItem.tag) }
        }
    }
}
