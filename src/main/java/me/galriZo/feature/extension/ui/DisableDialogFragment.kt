package me.galriZo.feature.extension.ui

import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import app.action.BackPressFragment
import app.extension.config.DialogClickHandler
import app.extension.config.MenuClickListener
import app.ui.util.DialogUtils
import app.viewmodel.HostViewModel
import app.widget.OutlinedTextField
import com.google.android.material.chip.Chip
import me.galriZo.core.ui.custom.ChipPreference
import me.galrizo.normal.R

/** The dialogs to block: a dialog whose text holds one of these keywords is not shown. */
class DisableDialogFragment : BackPressFragment() {

    private val viewModel by activityViewModels<HostViewModel>()
    private val navContext by lazy { findNavContext(R.id.action_global_hostListFragment) }
    val keywords = ArrayList<String>()
    private lateinit var chipPreference: ChipPreference
    private var dialog: DialogInterface? = null

    override fun initView() {
        requireActivity().addMenuProvider(MenuClickListener(1, this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreatePreferences(rootKey: String?) {
        keywords.clear()
        keywords.addAll(viewModel.managerState.value!!.popupConfig.blockDialog.keywords)
        chipPreference = ChipPreference(requireContext()) { chip, kind ->
            DialogClickHandler(this, if (kind == 0) 3 else 4).invoke(chip)
        }
        chipPreference.chips = keywords
        val add = Preference(requireContext()).apply {
            isIconSpaceReserved = false
            title = getString(R.string.extension_block_dialog_add_keyword)
            setOnPreferenceClickListener { showKeywordDialog(null); true }
        }
        val category = PreferenceCategory(requireContext()).apply {
            isIconSpaceReserved = false
            title = getString(R.string.extension_item_title_block_dialog)
        }
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        screen.addPreference(category)
        category.addPreference(add)
        category.addPreference(chipPreference)
        preferenceScreen = screen
    }

    /** A keyword to add, or [chip]'s keyword to change. */
    private fun showKeywordDialog(chip: Chip?) {
        val field = OutlinedTextField(requireContext())
        field.textInputLayout.hint = getString(R.string.extension_block_dialog_add_keyword)
        chip?.let { field.editText.setText(it.text) }
        DialogUtils.showDialog(
            requireContext(), getString(R.string.extension_item_title_block_dialog), null,
            getString(R.string.dialog_confirm), {
                val keyword = field.editText.text.toString().trim()
                if (keyword.isNotEmpty() && keyword !in keywords) {
                    if (chip != null) onEventDismissed(chip)
                    keywords.add(keyword)
                    chipPreference.addChip(keyword)
                }
            },
            getString(R.string.dialog_cancel), null, null, null, field
        ).show()
    }

    fun onEventDismissed(chip: Chip) {
        chipPreference.chipGroup?.removeView(chip)
        keywords.remove(chip.text.toString())
    }

    fun onEventSelected(chip: Chip) = showKeywordDialog(chip)

    fun closeDialog() {
        dialog?.dismiss()
    }

    override fun isSaved(): Boolean = keywords == viewModel.managerState.value!!.popupConfig.blockDialog.keywords

    override fun showSaveDialog() {
        dialog = DialogUtils.showDialog(
            requireContext(), getString(R.string.common_tip), getString(R.string.extension_exit_unsaved_tip),
            getString(R.string.extension_save), DialogClickHandler(this, 0) as (DialogInterface) -> Any?,
            getString(R.string.dialog_cancel), DialogClickHandler(this, 1) as (DialogInterface) -> Any?,
            getString(R.string.extension_apply), DialogClickHandler(this, 2) as (DialogInterface) -> Any?,
        ).also { it.show() }
    }

    override fun saveEdits(goBack: Boolean) {
        val state = viewModel.managerState.value!!
        val popup = state.popupConfig
        viewModel.mutableManagerState.value =
            state.copy(popupConfig = popup.copy(blockDialog = popup.blockDialog.copy(keywords = ArrayList(keywords))))
        if (goBack) navContext.save()
    }
}
