package app.extension.config

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.viewModels
import app.action.ViewBottomSheetDialogFragment
import app.data.ExtensionConfig
import app.extension.ExtensionModelView
import app.template.EditorViewModel

/**
 * Bottom sheet listing template configs. clearAll unchecks every row and closeButton checks every
 * row.
 */
class ExtensionModelFragment : ViewBottomSheetDialogFragment() {

    private val mode = "edit"

    private val templates = ArrayList<ExtensionConfig>()

    /**
     * Scoped to this fragment, so it is a different instance from the activity-scoped one in
     * ExtensionListFragment.
     */
    private val viewModel by viewModels<EditorViewModel>()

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
        (contentView!! as ExtensionModelView).closeButton.setOnClickListener {
            changeValue(true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshMode() {
        adapter.setModeValue(mode)
        // templates is the same list instance mutated in place, and ListAdapter ignores
        // resubmitting an identical list. The full refresh forces rows to redraw.
        adapter.submitList(templates) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 修改所有选择
     */
    private fun changeValue(checked: Boolean) {
        // Only rows whose checked differs are flipped and notified. When all rows already match,
        // nothing happens.
        val filter = adapter.currentList.filter { it.checked != checked }
        if (filter.isEmpty()) return
        filter.forEach {
            val indexOf = adapter.currentList.indexOf(it)
            it.checked = checked
            adapter.notifyItemChanged(indexOf)
        }
    }
}
