/*
 * Binds an ExtensionSubItem into a full-width SwitchCardView row of a MultiType list. Binding
 * fills the title and description, sets the switch, and wires toggling and opening to the item's
 * tag.
 */
package subitem

import android.content.Context
import android.view.ViewGroup
import app.extension.SwitchCardView
import app.extension.config.ExtensionSubItem
import com.drakeet.multitype.ViewDelegate

/** A switch row with a sub-page: the switch reports (key, checked), the text opens the page by key. */
class SubCheckboxItemBinder(
    private val onToggle: (String, Boolean) -> Unit,
    private val onOpen: (String) -> Unit,
    @Suppress("unused") private val type: Int,
) : ViewDelegate<ExtensionSubItem, SwitchCardView>() {

    override fun onCreateView(context: Context) = SwitchCardView(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onBindView(view: SwitchCardView, item: ExtensionSubItem) {
        view.containerView.title.text = item.title
        view.containerView.desc.text = item.desc
        // Clearing the listener first keeps the isChecked write below from firing a recycled row's
        // old listener and reporting a change nobody made.
        view.switch.setOnCheckedChangeListener(null)
        view.switch.isChecked = item.checked
        // The new state is stored on the item before onToggle, so a later rebind of this row shows
        // the user's choice.
        view.switch.setOnCheckedChangeListener { _, checked ->
            item.checked = checked
            onToggle(item.tag, checked)
        }
        view.containerView.setOnClickListener { onOpen(item.tag) }
    }
}
