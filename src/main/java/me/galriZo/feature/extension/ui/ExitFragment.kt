package me.galriZo.feature.extension.ui

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.action.BackPressFragment
import app.extension.config.MenuClickListener
import app.ui.util.DialogUtils
import app.viewmodel.HostViewModel
import me.galriZo.core.ui.custom.MaterialSwitchPreference
import me.galrizo.normal.R
import model.ExitConfig

/** The app-exit sub-page: whether the target app's own exit calls are blocked. */
class ExitFragment : BackPressFragment() {

    private val viewModel by activityViewModels<HostViewModel>()
    private val navContext by lazy { findNavContext(R.id.action_global_hostListFragment) }
    lateinit var exitConfig: ExitConfig

    override fun initView() {
        requireActivity().addMenuProvider(MenuClickListener(2, this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreatePreferences(rootKey: String?) {
        exitConfig = viewModel.managerState.value!!.exitConfig.copy()
        val blockPref = MaterialSwitchPreference(requireContext()).apply {
            isPersistent = false
            isIconSpaceReserved = false
            title = getString(R.string.extension_exit_title_block)
            summary = getString(R.string.extension_exit_desc_block)
            isChecked = exitConfig.blockExit
            setOnPreferenceChangeListener { _, value -> exitConfig.blockExit = value as Boolean; true }
        }
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        screen.addPreference(blockPref)
        preferenceScreen = screen
    }

    override fun isSaved(): Boolean = exitConfig == viewModel.managerState.value!!.exitConfig

    override fun showSaveDialog() {
        DialogUtils.confirmExit(requireContext(), { saveEdits(true) }, { reset() }, {})
    }

    override fun saveEdits(goBack: Boolean) {
        viewModel.mutableManagerState.value = viewModel.managerState.value!!.copy(exitConfig = exitConfig.copy())
        if (goBack) navContext.save()
    }
}
