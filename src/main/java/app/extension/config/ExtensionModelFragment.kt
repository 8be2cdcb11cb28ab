/*
 * Shows template configs in a bottom sheet, each row a check box with rename and delete buttons.
 * The repository LiveData is filtered to MODE_TEMPLATE into templates, and refreshMode hands that
 * list to the adapter. The clear and check buttons flip the checked flag on the adapter's items in
 * place. Check box changes write straight into the bound ExtensionConfig, and the row buttons pass
 * the clicked position to DispatchLambda2 together with this fragment.
 */
package app.extension.config

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchLambda2
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import me.galrizo.normal.R
import androidx.fragment.app.viewModels
import app.action.ViewBottomSheetDialogFragment
import app.data.ExtensionConfig
import app.extension.ExtensionModelView
import app.template.EditorViewModel

/**
 * Bottom sheet listing template configs. clearAll unchecks every row and checkAll checks every
 * row.
 */
class ExtensionModelFragment : ViewBottomSheetDialogFragment() {

    /**
     * Fixed to "edit", so refreshMode always makes rename and delete visible.
     */
    val mode = "edit"

    val templates = ArrayList<ExtensionConfig>()

    /**
     * viewModels scopes this EditorViewModel to the sheet itself, unlike the activity-scoped one
     * in ExtensionListFragment.
     */
    val viewModel by viewModels<EditorViewModel>()

    private val adapter by lazy { Adapter() }

    override fun createView(): View = ExtensionModelView(requireContext()).apply {
        recyclerView.adapter = adapter
    }

    override fun setupViews() {
        // Observe the LiveData from the ViewModel
        viewModel.repository.getExtensionConfigByLiveData().observe(viewLifecycleOwner) {
            it.filter { it.mode == ExtensionConfig.MODE_TEMPLATE }.apply {
                templates.clear()
                templates.addAll(this)
                refreshMode()
            }
        }
        (contentView!! as ExtensionModelView).clearAll.setOnClickListener {
            changeValue(false)
        }
        (contentView!! as ExtensionModelView).checkAll.setOnClickListener {
            changeValue(true)
        }
    }

    /** Closes the sheet. */
    fun dismissDialog() = dismiss()

    @SuppressLint("NotifyDataSetChanged")
    fun refreshMode() {
        adapter.setModeValue(mode)
        // templates is the same ArrayList on every call. ListAdapter skips diffing when it is
        // handed the instance it already holds and only runs the commit callback, so
        // notifyDataSetChanged is what redraws rows after the list changes in place.
        adapter.submitList(templates) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 修改所有选择
     */
    private fun changeValue(checked: Boolean) {
        // Only rows not already in the target state are touched. Example: with rows checked true,
        // false, false, checkAll picks two rows and notifies only indices 1 and 2.
        val filter = adapter.currentList.filter { it.checked != checked }
        if (filter.isEmpty()) return
        filter.forEach {
            val indexOf = adapter.currentList.indexOf(it)
            it.checked = checked
            adapter.notifyItemChanged(indexOf)
        }
    }

    /** A template row: its check box and name, with rename and delete in "edit" mode. */
    inner class Adapter : ListAdapter<ExtensionConfig, Adapter.Holder>(object : DiffUtil.ItemCallback<ExtensionConfig>() {
        /**
         * Rows match by id, and equal contents let DiffUtil skip rebinding a row.
         */
        override fun areItemsTheSame(oldItem: ExtensionConfig, newItem: ExtensionConfig) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ExtensionConfig, newItem: ExtensionConfig) = oldItem == newItem
    }) {
        private var modeValue = ""

        inner class Holder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
            /**
             * Zero width with weight 1 lets the check box fill the space left after the two
             * buttons.
             */
            val check = MaterialCheckBox(row.context).apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) }
            val rename = MaterialButton(row.context, null, R.attr.borderlessButtonStyle).apply {
                setText(R.string.extension_template_go_modify)
            }
            val delete = MaterialButton(row.context, null, R.attr.borderlessButtonStyle).apply {
                setText(R.string.extension_template_delete)
            }

            init {
                row.addView(check)
                row.addView(rename)
                row.addView(delete)
            }
        }

        fun setModeValue(mode: String) {
            modeValue = mode
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LinearLayout(parent.context))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val template = getItem(position)
            holder.check.text = template.appName
            // Cleared first, so setting isChecked on a recycled holder does not fire the previous
            // row's listener and overwrite another template's flag.
            holder.check.setOnCheckedChangeListener(null)
            holder.check.isChecked = template.checked
            holder.check.setOnCheckedChangeListener { _, checked -> template.checked = checked }
            holder.rename.visibility = if (modeValue == "edit") View.VISIBLE else View.GONE
            // Delete always follows rename's visibility.
            holder.delete.visibility = holder.rename.visibility
            // The row's actions: 0 renames, 1 deletes (DispatchLambda2 12).
            holder.rename.setOnClickListener { DispatchLambda2(12, this@ExtensionModelFragment).invoke(holder.bindingAdapterPosition, 0) }
            holder.delete.setOnClickListener { DispatchLambda2(12, this@ExtensionModelFragment).invoke(holder.bindingAdapterPosition, 1) }
        }
    }
}
