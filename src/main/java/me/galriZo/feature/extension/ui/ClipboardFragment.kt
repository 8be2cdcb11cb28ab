package me.galriZo.feature.extension.ui

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import app.action.BackPressFragment
import app.extension.config.KeywordTextWatcher
import app.extension.config.MenuClickListener
import app.ui.util.DialogUtils
import app.viewmodel.HostViewModel
import me.galriZo.core.ui.custom.ChipPreference
import me.galriZo.databinding.LayoutInputKeywordBinding
import me.galrizo.normal.R
import java.util.regex.Pattern

/** The clipboard filter's keywords: regular expressions, each tried against a sample text first. */
class ClipboardFragment : BackPressFragment() {

    private val viewModel by activityViewModels<HostViewModel>()
    private val navContext by lazy { findNavContext(R.id.action_global_hostListFragment) }
    val keywords = ArrayList<String>()
    private lateinit var chipPreference: ChipPreference

    override fun initView() {
        requireActivity().addMenuProvider(MenuClickListener(0, this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreatePreferences(rootKey: String?) {
        keywords.clear()
        keywords.addAll(viewModel.managerState.value!!.filterClipboard.keywords)
        chipPreference = ChipPreference(requireContext()) { chip, kind ->
            if (kind == 0) keywords.remove(chip.text.toString())
        }
        chipPreference.chips = keywords
        val add = Preference(requireContext()).apply {
            isIconSpaceReserved = false
            title = getString(R.string.extension_clip_add_keyword)
            setOnPreferenceClickListener { showKeywordDialog(); true }
        }
        val category = PreferenceCategory(requireContext()).apply {
            isIconSpaceReserved = false
            title = getString(R.string.extension_item_title_filter_clipboard)
        }
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        screen.addPreference(category)
        category.addPreference(add)
        category.addPreference(chipPreference)
        preferenceScreen = screen
    }

    /** The keyword dialog: the pattern is checked as typed against the sample text. */
    fun showKeywordDialog(): LayoutInputKeywordBinding {
        val binding = LayoutInputKeywordBinding.inflate(layoutInflater)
        binding.sourceInput.addTextChangedListener(KeywordTextWatcher(this, binding, 0))
        binding.patternInput.addTextChangedListener(KeywordTextWatcher(this, binding, 1))
        DialogUtils.showDialog(
            requireContext(), getString(R.string.extension_clip_add_keyword), null,
            getString(R.string.dialog_confirm), { addKeyword(binding.patternInput.text.toString()) },
            getString(R.string.dialog_cancel), null, null, null, binding.root
        ).show()
        return binding
    }

    /** Adds a keyword that is a valid regular expression; false for a blank or illegal one. */
    fun addKeyword(keyword: String): Boolean {
        if (keyword.isBlank() || keyword in keywords || runCatching { Pattern.compile(keyword) }.isFailure) return false
        keywords.add(keyword)
        chipPreference.addChip(keyword)
        return true
    }

    override fun isSaved(): Boolean = keywords == viewModel.managerState.value!!.filterClipboard.keywords

    override fun showSaveDialog() {
        DialogUtils.confirmExit(requireContext(), { saveEdits(true) }, { reset() }, {})
    }

    override fun saveEdits(goBack: Boolean) {
        val state = viewModel.managerState.value!!
        viewModel.mutableManagerState.value = state.copy(filterClipboard = state.filterClipboard.copy(keywords = ArrayList(keywords)))
        if (goBack) navContext.save()
    }
}
