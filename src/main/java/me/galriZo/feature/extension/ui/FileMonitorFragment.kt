package me.galriZo.feature.extension.ui

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.action.BackPressFragment
import app.extension.config.MenuClickListener
import app.ui.util.DialogUtils
import app.viewmodel.HostViewModel
import me.galriZo.core.ui.custom.MaterialSwitchPreference
import me.galrizo.normal.R
import model.FileMonitorConfig

/** The file monitor sub-page: whether a file record carries the content read or written. */
class FileMonitorFragment : BackPressFragment() {

    private val viewModel by activityViewModels<HostViewModel>()
    private val navContext by lazy { findNavContext(R.id.action_global_hostListFragment) }
    lateinit var fileMonitor: FileMonitorConfig

    override fun initView() {
        requireActivity().addMenuProvider(MenuClickListener(3, this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreatePreferences(rootKey: String?) {
        fileMonitor = viewModel.managerState.value!!.fileMonitor.copy()
        val contentPref = MaterialSwitchPreference(requireContext()).apply {
            isPersistent = false
            isIconSpaceReserved = false
            title = getString(R.string.extension_file_title_content)
            summary = getString(R.string.extension_file_desc_content)
            isChecked = fileMonitor.recordContent
            setOnPreferenceChangeListener { _, value -> fileMonitor.recordContent = value as Boolean; true }
        }
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        screen.addPreference(contentPref)
        preferenceScreen = screen
    }

    override fun isSaved(): Boolean = fileMonitor == viewModel.managerState.value!!.fileMonitor

    override fun showSaveDialog() {
        DialogUtils.confirmExit(requireContext(), { saveEdits(true) }, { reset() }, {})
    }

    override fun saveEdits(goBack: Boolean) {
        viewModel.mutableManagerState.value = viewModel.managerState.value!!.copy(fileMonitor = fileMonitor.copy())
        if (goBack) navContext.save()
    }
}
