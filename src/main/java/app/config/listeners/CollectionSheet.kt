package app.config.listeners

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.action.ViewBottomSheetDialogFragment
import app.config.ui.ObserverFunction
import app.data.CollectionEntity
import app.template.RepositoryViewModel
import app.ui2.ItemAdapter
import app.ui4.ListSection
import kotlinx.serialization.json.Json
import z7.ValueListHolder

/**
 * The saved hook items (collections) as a sheet: tap to use one (its `${}` variables asked for
 * first), long press to edit or delete it (HookConfigActions). A used entry goes to [onPick].
 */
class CollectionSheet(private val onPick: (Any?) -> Any?) : ViewBottomSheetDialogFragment() {
    @JvmField val jsonLazy: Lazy<Json> = lazy { Json { prettyPrint = true } }
    @JvmField val listHolder = ValueListHolder(null, 7)

    /** The picked entry goes on and the sheet closes. */
    @JvmField val onItemSelected: (Any?) -> Unit = { entity ->
        onPick(entity)
        dismiss()
    }

    private val repository: RepositoryViewModel
        get() = ViewModelProvider(requireActivity())[RepositoryViewModel::class.java]

    override fun createView(): View = ListSection(requireContext()).also { it.listView.adapter = listHolder }

    override fun setupViews() {
        listHolder.register(CollectionEntity::class.java, ItemAdapter(HookConfigActions(this, 0), HookConfigActions(this, 1)))
        repository.templateRepo.dao.allCollections.observe(this, ObserverFunction(HookConfigActions(this, 2), 2))
    }

    fun update(entity: CollectionEntity) = repository.preloadCollections(entity)

    fun delete(entity: CollectionEntity) = repository.deleteCollections(entity)
}
