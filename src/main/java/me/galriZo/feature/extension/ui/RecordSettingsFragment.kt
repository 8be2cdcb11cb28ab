/*
 * Lets the user edit three on/off record options on a working copy of the settings held in the
 * activity-scoped HostViewModel. onCreatePreferences takes that copy and binds each switch to a
 * RecordSettingsObserver with its own index. isSaved compares the copy with the stored settings,
 * and saveEdits writes the copy back into the view model. The copy is only set when stored
 * settings exist, so the other methods check that it is initialized before reading it.
 */
package me.galriZo.feature.extension.ui

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceCategory
import app.action.BackPressFragment
import app.extension.config.MenuClickListener
import app.extension.config.RecordSettingsDialogCallback
import app.extension.config.RecordSettingsObserver
import app.hook.util.HookUtils
import app.state.RecordSettings
import app.ui.util.DialogUtils
import app.util3.ValueHelper
import app.viewmodel.HostViewModel
import me.galriZo.core.ui.custom.MaterialSwitchPreference
import me.galrizo.normal.R

class RecordSettingsFragment : BackPressFragment() {

    /**
     * The view model is scoped to the activity, so every fragment of the activity reads and writes
     * the same stored settings.
     */
    private val viewModel by activityViewModels<HostViewModel>()
    /**
     * The lookup is deferred until first use, which happens only in saveEdits when goBack is true.
     */
    private val navContext by lazy { findNavContext(R.id.action_global_hostListFragment) }
    /**
     * This stays uninitialized until onCreatePreferences finds stored settings.
     */
    lateinit var recordSettings: RecordSettings

    override fun initView() {
        setPageTitle(0)
        // With viewLifecycleOwner and RESUMED, the menu items appear only while the view is
        // resumed and are removed when it is destroyed.
        requireActivity().addMenuProvider(
            MenuClickListener(6, this),
            viewLifecycleOwner, Lifecycle.State.RESUMED
        )
    }

    override fun showSaveDialog() {
        DialogUtils.showRecordDialog(
            requireContext(),
            RecordSettingsDialogCallback(this, 0),
            RecordSettingsDialogCallback(this, 1),
            RecordSettingsDialogCallback(this, 2)
        )
    }

    override fun isSaved(): Boolean {
        // Without stored settings nothing was built or edited, so back leaves the page. Otherwise
        // false whenever an edit differs from the stored settings.
        if (!this::recordSettings.isInitialized) return true
        // This is reached only after recordSettings was set from a non-null managerState, and the
        // !! throws if that state is null now.
        val config = viewModel.managerState.value!!.recordSettings
        // true when the edited settings equal the stored ones
        return this.recordSettings == config
    }

    override fun onCreatePreferences(rootKey: String?) {
        val config = viewModel.managerState.value?.recordSettings
        // With no stored config, no screen is built and recordSettings stays uninitialized; back
        // and save then have nothing to take.
        if (config == null) {
            ValueHelper.log("Record Config is null...")
            return
        }
        // The working value comes from RecordSettings.copyOf, and isSaved later compares it by
        // equals with the stored settings.
        this.recordSettings = RecordSettings.copyOf(config)

        // 以下内容为更改配置项对应的 View
        val addStackPref = MaterialSwitchPreference(requireContext()).apply {
            // This switch is not persisted, so it writes nothing to SharedPreferences and its
            // state comes only from recordSettings.
            isPersistent = false
            isIconSpaceReserved = false
            title = getString(R.string.extension_record_title_add_stack)
            isChecked = this@RecordSettingsFragment.recordSettings.addStack
            // Observer index 0 belongs to this switch, and indices 1 and 2 belong to the other two
            // switches.
            onPreferenceChangeListener = RecordSettingsObserver(this@RecordSettingsFragment, 0)
        }
        val addBase64Pref = MaterialSwitchPreference(requireContext()).apply {
            isPersistent = false
            isIconSpaceReserved = false
            title = getString(R.string.extension_record_title_add_base64)
            isChecked = this@RecordSettingsFragment.recordSettings.addBase64
            onPreferenceChangeListener = RecordSettingsObserver(this@RecordSettingsFragment, 1)
        }
        val addHexPref = MaterialSwitchPreference(requireContext()).apply {
            isPersistent = false
            isIconSpaceReserved = false
            title = getString(R.string.extension_record_title_add_hex)
            isChecked = this@RecordSettingsFragment.recordSettings.addHex
            onPreferenceChangeListener = RecordSettingsObserver(this@RecordSettingsFragment, 2)
        }

        val recordCategory = PreferenceCategory(requireContext()).apply {
            isIconSpaceReserved = false
            title = getString(R.string.extension_record_record)
        }
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        // The category is attached to the screen before it receives its switches, because a
        // preference group needs its manager before it can take children.
        screen.addPreference(recordCategory)

        // 装载 View
        HookUtils.addPreferences(recordCategory, addStackPref, addBase64Pref, addHexPref)
        // Assigning the screen last displays the finished tree.
        preferenceScreen = screen
    }

    override fun saveEdits(goBack: Boolean) {
        if (!this::recordSettings.isInitialized) return
        // The edited copy replaces the stored settings; navContext.save() runs only when goBack
        // is true.
        viewModel.mutableManagerState.value =
            viewModel.managerState.value!!.copy(recordSettings = recordSettings)
        // When goBack is false the edit is stored and the page stays open.
        if (goBack)
            navContext.save()
    }

}
