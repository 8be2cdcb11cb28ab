/*
 * On each invoke, returns one ViewModel provider input from the fragment's activity: index 0 gives
 * its ViewModelStore, 1 its default creation extras and any other index its default factory.
 * requireActivity throws if the fragment is detached at that moment.
 */
package app.extension.config

import me.galriZo.feature.extension.ui.RecordSettingsFragment

class ViewModelSupplier(
    private val fragment: RecordSettingsFragment,
    private val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
