package app.completion

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import app.extension.config.ExtensionListFragment
import app.extension.config.ExtensionTask

/** Kind 1: a template picked in the extensions page's list [dialog] closes it and opens in the manager. */
class ItemClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
    @JvmField val dialog: Dialog
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val fragment = target as ExtensionListFragment
        dialog.dismiss()
        ExtensionTask(fragment).nextTime(fragment.templates[position])
    }
}
