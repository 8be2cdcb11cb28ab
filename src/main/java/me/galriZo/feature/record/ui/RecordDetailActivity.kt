package me.galriZo.feature.record.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.io.PackageUtils
import app.coroutines2.RecordDetailViewModel
import app.coroutines2.RecordFilter
import calltrace.records.DetailItem
import calltrace.records.ReportRecord
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import me.galriZo.core.base.BaseActivity
import me.galriZo.databinding.ActivityRecordDetailBinding
import me.galriZo.databinding.ItemRecordSingleValueBinding
import me.galrizo.normal.R
import recordlist.SingleValueViewHolder
import ve.DetailViewModelSource

/**
 * One record (extras PACKAGE_NAME and RECORD_ID) as label/value rows; a row's copy icon puts its
 * value on the clipboard.
 */
@Suppress("UNCHECKED_CAST")
class RecordDetailActivity : BaseActivity() {
    lateinit var binding: ActivityRecordDetailBinding
    private val items = ArrayList<DetailItem>()

    private val viewModel: RecordDetailViewModel by ViewModelLazy(
        RecordDetailViewModel::class,
        DetailViewModelSource(this, 1) as () -> ViewModelStore,
        DetailViewModelSource(this, 0) as () -> ViewModelProvider.Factory,
        DetailViewModelSource(this, 2) as () -> CreationExtras,
    )

    private val adapter = object : RecyclerView.Adapter<SingleValueViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SingleValueViewHolder(ItemRecordSingleValueBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: SingleValueViewHolder, position: Int) {
            val item = items[position]
            holder.text.text = item.label
            holder.value.text = item.value
            holder.icon.setOnClickListener { copy(item) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = PackageUtils.getAppLabel(intent.getStringExtra("PACKAGE_NAME").orEmpty())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.detailItemsLiveData.observe(this) { list ->
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
        }
        refreshData()
    }

    /** Loads the record and shows its rows; a record that is gone or unreadable shows none. */
    fun refreshData() {
        val id = intent.getIntExtra("RECORD_ID", -1)
        lifecycleScope.launch {
            val content = RecordFilter.content(viewModel.recordDao.database, id)
            val record = content?.let { runCatching { json.decodeFromString(ReportRecord.serializer(), it) }.getOrNull() }
            if (record != null) RecordDetailViewModel.getInstance(viewModel, record)
            binding.indicator.isVisible = false
        }
    }

    private fun copy(item: DetailItem) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", item.value))
        Toast.makeText(this, R.string.record_copied, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }
    }
}
