package app.action

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceFragmentCompat
import navigation.NavContext

/**
 * A settings sub-page of the extension manager. Back leaves at once when [isSaved] says
 * nothing is unsaved, else [showSaveDialog] asks; [saveEdits] keeps the edits.
 */
abstract class BackPressFragment : PreferenceFragmentCompat() {

    abstract fun initView()

    abstract fun onCreatePreferences(rootKey: String?)

    abstract fun showSaveDialog()

    /** True when there is nothing unsaved. */
    abstract fun isSaved(): Boolean

    /** Keeps the page's edits in the manager's state; with goBack true it then goes back. */
    abstract fun saveEdits(goBack: Boolean)

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isSaved()) reset() else showSaveDialog()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) = onCreatePreferences(rootKey)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        initView()
    }

    /** Leaves the page without keeping its edits. */
    open fun reset() {
        findNavController().popBackStack()
    }

    /** The page's title, when not 0. */
    fun setPageTitle(title: Int) {
        if (title != 0) requireActivity().setTitle(title)
    }

    fun findNavContext(@IdRes backAction: Int) = NavContext(findNavController(), backAction)
}
