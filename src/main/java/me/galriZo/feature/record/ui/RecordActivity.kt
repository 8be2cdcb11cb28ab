package me.galriZo.feature.record.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.Pager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.io.PackageUtils
import app.coroutines2.RecordDetailViewModel
import app.coroutines2.RecordFilter
import app.coroutines2.RecordPagingSource
import app.data.dao.MarkRecordUpdater
import calltrace.records.RecordItem
import com.bumptech.glide.u6e6u6d6u6e2
import contract.CreateDocumentContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.galriZo.core.base.BaseActivity
import me.galriZo.databinding.ActivityRecordBinding
import me.galrizo.normal.R
import recordlist.RecordAdapter
import ve.MarkedRecordSaveCallback
import ve.RecordItemActionHandler
import ve.RecordSwipeCallback
import ve.RecordViewModelSource

/**
 * The records of one app (extra PACKAGE_NAME) or of one kind (extra RECORD_KIND), newest first,
 * a page at a time. Tap opens a record, the mark button or a long-press marks it, the delete
 * button or a swipe to the right deletes it; the menu saves the marked records to a file.
 */
@Suppress("UNCHECKED_CAST")
class RecordActivity : BaseActivity() {
    lateinit var binding: ActivityRecordBinding
    lateinit var adapter: RecordAdapter
    lateinit var filter: RecordFilter

    private val viewModel: RecordDetailViewModel by ViewModelLazy(
        RecordDetailViewModel::class,
        RecordViewModelSource(this, 1) as () -> ViewModelStore,
        RecordViewModelSource(this, 0) as () -> ViewModelProvider.Factory,
        RecordViewModelSource(this, 2) as () -> CreationExtras,
    )

    @JvmField
    val deleteIcon: Lazy<Drawable> = lazy { ContextCompat.getDrawable(this, android.R.drawable.ic_menu_delete)!! }

    private val saveMarked = registerForActivityResult(
        CreateDocumentContract("application/json") as ActivityResultContract<String, Uri?>,
        MarkedRecordSaveCallback(this) as ActivityResultCallback<Uri?>,
    )

    fun getDetailViewModel(): RecordDetailViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val packageName = intent.getStringExtra("PACKAGE_NAME")
        filter = if (packageName != null) RecordFilter(true, packageName) else RecordFilter(false, intent.getStringExtra("RECORD_KIND").orEmpty())
        // A kind's list mixes apps, so its rows show the app's icon and name; an app's list shows the kind.
        val showIcons = !filter.byPackage
        title = if (showIcons) filter.key else PackageUtils.getAppLabel(filter.key)
        adapter = RecordAdapter(showIcons, RecordItemActionHandler(this, 0), RecordItemActionHandler(this, 1),
            RecordItemActionHandler(this, 2), RecordItemActionHandler(this, 3))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        ItemTouchHelper(RecordSwipeCallback(this)).attachToRecyclerView(binding.recyclerView)
        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadRecords()
            binding.swipeRefreshLayout.isRefreshing = false
        }
        val database = viewModel.recordDao.database
        val pager = Pager(viewModel.pageConfig) {
            RecordPagingSource(database, filter) { row, kind ->
                val title = if (showIcons) PackageUtils.getAppLabel(row.packageName) else getString(kind.labelRes)
                RecordItem(row.id, row.packageName, kind, title, row.content.take(200), row.packageName, row.read, row.marked)
            }
        }
        lifecycleScope.launch { pager.flow.collectLatest { adapter.submitData(it) } }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_record, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save_marked_record) {
            saveMarked.launch("${filter.key}.json")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Marks the record, or unmarks a marked one. */
    fun handleItemAction(item: RecordItem) {
        lifecycleScope.launch(Dispatchers.IO) {
            u6e6u6d6u6e2.`ۦۗۜ`(viewModel.recordDao.database, false, true, MarkRecordUpdater(item.recordId, !item.marked))
        }
    }

    fun reloadRecords() = adapter.refresh()

    companion object {
        const val REQUEST_ID = 0

        /** Ends a save of the marked records that was not carried out: the list is shown afresh. */
        @JvmStatic
        fun finishMarking(activity: RecordActivity) = activity.reloadRecords()
    }
}
