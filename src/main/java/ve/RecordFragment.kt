/*
 * Shows record counts, per package or per kind, in a RecyclerView and lets the user open, delete
 * or partly delete the records behind a row. Row taps and context menus go through
 * RecordListHandler and ContextMenuHandler instances, which call back into this fragment. The
 * options menu toggles grouping and confirms the bulk deletes. Deletes run on Dispatchers.IO
 * inside lifecycleScope and are followed by fetchRecords, which asks the activity-scoped view
 * model to reload counts. The dataItems observer set in onViewCreated redraws the list through
 * showCounts.
 */
package ve

import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.MenuProviderFragment
import app.config.settings.ServiceLocator
import app.coroutines2.PrefetchJob
import app.coroutines2.RecordDetailViewModel
import app.data.dao.RecordDeleter
import app.data.model.KindItem
import app.data.model.PackageItem
import app.ui.util.DialogUtils
import com.bumptech.glide.u6e6u6d6u6e2
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.galriZo.feature.record.ui.RecordActivity
import me.galrizo.normal.R
import recorditems.RecordItemAdapter

/**
 * The main screen's records page: the number of records per app, or per kind when the setting
 * says so. Tap a row to see its records, the delete icon removes them, long-press for more.
 */
@Suppress("UNCHECKED_CAST")
class RecordFragment : MenuProviderFragment() {
    val viewModel: RecordDetailViewModel by activityViewModels()
    val adapter = MultiTypeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both row classes get the same tap handlers: RecordListHandler kind 0 opens and kind 1
        // deletes. The context-menu handler kind and the last argument are 0 for PackageItem and 1
        // for KindItem.
        adapter.register(PackageItem::class.java as Class<Any>, RecordItemAdapter(RecordListHandler(this, 0), RecordListHandler(this, 1), ContextMenuHandler(this, 0), 0))
        adapter.register(KindItem::class.java as Class<Any>, RecordItemAdapter(RecordListHandler(this, 0), RecordListHandler(this, 1), ContextMenuHandler(this, 1), 1))
        // The page's whole view is a RecyclerView built in code, so no layout is inflated and
        // getRootView returns the topmost view above it.
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@RecordFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With the view lifecycle and RESUMED, the options menu is present only while this view is
        // resumed, and it is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Each emitted list goes to showCounts through RecordListHandler kind 2. Because the
        // observer is tied to viewLifecycleOwner, updates stop once the view is destroyed.
        viewModel.dataItems.observe(viewLifecycleOwner) { RecordListHandler(this, 2).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        // Counts are reloaded on every resume, so the list is refreshed each time the page returns
        // to the foreground.
        launchCoroutine(this, { fetchRecords(this@RecordFragment, null) }, 1)
    }

    fun getRootView(): View = requireView().rootView

    fun showCounts(items: List<*>) {
        // Null entries are dropped before the list reaches the adapter. The whole list is then
        // redrawn, because no diff is computed.
        adapter.items = items.filterNotNull()
        adapter.notifyDataSetChanged()
    }

    fun openRecords(item: Any) {
        val intent = Intent(requireContext(), RecordActivity::class.java)
        // Only one extra is set, chosen by the item's class: PACKAGE_NAME for a package row, or
        // RECORD_KIND with the kind's name for a kind row.
        if (item is PackageItem) intent.putExtra("PACKAGE_NAME", item.packageName)
        if (item is KindItem) intent.putExtra("RECORD_KIND", item.kind.name)
        startActivity(intent)
    }

    /** Deletes every record of the package or kind [item] counts. */
    fun deleteRecords(item: Any) {
        // Any item that is not a PackageItem is cast to KindItem, so another type throws
        // ClassCastException here, before anything is launched. The job gets the package name with
        // 0, or the kind name with 1.
        val job = if (item is PackageItem) PrefetchJob(viewModel, item.packageName, null, 0)
        else PrefetchJob(viewModel, (item as KindItem).kind.name, null, 1)
        // The job runs on Dispatchers.IO, and the counts are reloaded only after it returns, back
        // on the coroutine's own dispatcher.
        launchCoroutine(this, {
            withContext(Dispatchers.IO) { job.invoke(this) }
            fetchRecords(this@RecordFragment, null)
        }, 1)
    }

    /**
     * Package rows use RecordDeleter kind 2 for read records and kind 1 for unmarked ones. Kind
     * rows use 0 and 3, with the kind's name as the key.
     */
    fun populateContextMenu(item: PackageItem, menu: ContextMenu) = populate(menu, item.packageName, 2, 1)

    fun populateContextMenu(item: KindItem, menu: ContextMenu) = populate(menu, item.kind.name, 0, 3)

    /** Context menu of a row: delete its read records (RecordDeleter [readKind]) or its unmarked ones. */
    private fun populate(menu: ContextMenu, key: String, readKind: Int, markKind: Int) {
        // Each listener returns deleteWith's true, which marks the click as handled. The third
        // RecordDeleter argument is true for the read-records entry and false for the unmarked
        // one.
        menu.add(R.string.record_delete_read).setOnMenuItemClickListener { deleteWith(RecordDeleter(readKind, key, true)) }
        menu.add(R.string.record_delete_unmarked).setOnMenuItemClickListener { deleteWith(RecordDeleter(markKind, key, false)) }
    }

    private fun deleteWith(block: RecordDeleter): Boolean {
        launchCoroutine(this, {
            // The deleter runs against the view model's record database on the IO dispatcher, and
            // the counts reload only after it finishes.
            withContext(Dispatchers.IO) { u6e6u6d6u6e2.`ۦۗۜ`(viewModel.recordDao.database, false, true, block) }
            fetchRecords(this@RecordFragment, null)
        }, 1)
        // Returns at once, before the delete has finished, so the menu closes immediately.
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_record_page, menu)
        // The check mark is set from the stored setting each time the menu is created.
        menu.findItem(R.id.record_group_by_type).isChecked = ServiceLocator.getAppSettings().groupRecordsByType
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.record_group_by_type -> {
                val settings = ServiceLocator.getAppSettings()
                // The setting is flipped and stored before the check mark is updated and before
                // the reload is launched.
                settings.groupRecordsByType = !settings.groupRecordsByType
                menuItem.isChecked = settings.groupRecordsByType
                launchCoroutine(this, { fetchRecords(this@RecordFragment, null) }, 1)
            }
            // The whole-page deletes first show a dialog whose lambda runs
            // BottomNavigationProvider with kind 0 for all records, or 2 for read ones.
            R.id.record_delete_all -> confirm(R.string.record_delete_all, 0)
            R.id.record_delete_read -> confirm(R.string.record_delete_read, 2)
            else -> return false
        }
        return true
    }

    private fun confirm(title: Int, kind: Int) {
        // The dialog takes the menu item's title as its title, has no message, and has cancel and
        // confirm labels.
        DialogUtils.buildDialog(requireContext(), getString(title), null, getString(R.string.dialog_cancel),
            getString(R.string.dialog_confirm), { BottomNavigationProvider(this, kind).invoke() }).show()
    }

    companion object {
        /**
         * Starts the block in the fragment's lifecycleScope, so the block is cancelled when the
         * fragment is destroyed.
         */
        @JvmStatic
        fun launchCoroutine(fragment: RecordFragment, block: suspend CoroutineScope.() -> Unit, mask: Int) =
            fragment.lifecycleScope.launch(block = block)

        /** Counts the records again and shows them. */
        @JvmStatic
        suspend fun fetchRecords(fragment: RecordFragment, loader: Any?) {
            // Suspends until the view model's loadCounts returns.
            fragment.viewModel.loadCounts()
        }
    }
}
