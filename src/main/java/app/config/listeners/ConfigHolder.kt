/*
 * Builds the dialog's list from the configs it is given; every config carries its own selected and
 * enabled flags. The select-all button and the checkboxes change those flags in place. On confirm,
 * the selection is taken once. The chosen entities are then written through the DAO's database,
 * and a ConfigSaveJob runs for each chosen config. All of this happens in the activity's scope, so
 * the work continues after the dialog closes.
 */
package app.config.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.store.ConfigFileStore
import app.config.tags.CheckItemAdapter
import app.data.dao.EntityWriter
import app.dispatch.ServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.galriZo.databinding.FragmentConfigImExportBinding
import me.galrizo.normal.R
import od.ConfigStorage
import repositories.TemplateRepository

/**
 * The config import dialog (mode 0): the configs of a pasted list, each with a checkbox; confirm
 * adds the chosen ones to the database and writes their config files (ConfigSaveJob).
 */
class ConfigHolder(@JvmField val configs: ArrayList<ConfigStorage>, val mode: Int) : DialogFragment() {
    val items: ArrayList<ConfigStorage> get() = configs

    @JvmField
    var allSelected = false

    @JvmField
    val configStore: ConfigFileStore = ServiceFactory(24).invoke() as ConfigFileStore

    /**
     * A checkbox toggle sets the enabled flag of the config at that adapter position. The selected
     * flag is left alone.
     */
    private val adapter = CheckItemAdapter(configs) { selected, position -> configs[position].enabled = selected }

    fun getAdapter(): CheckItemAdapter = adapter

    fun loadString(id: Int): String = getString(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentConfigImExportBinding.inflate(inflater, container, false)
        binding.title.text = loadString(R.string.main_home_import_configs)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Example: configs selected as [true, false, true] become [false, true, false] on a later
        // click.
        binding.selectAll.setOnClickListener {
            // The first click selects everything and turns the button into "invert selection".
            if (allSelected) {
                configs.forEach { it.selected = !it.selected }
            } else {
                allSelected = true
                configs.forEach { it.selected = true }
                binding.selectAll.text = loadString(R.string.config_dialog_button_invert_selection)
            }
            // After either branch, each config's enabled flag copies its selected flag, so the
            // checkboxes show the new selection.
            configs.forEach { it.enabled = it.selected }
            // The same list is handed back and refreshed, so the rows redraw with the changed
            // flags.
            adapter.items = configs
            adapter.refresh()
        }
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener {
            // The selection is read here, on the main thread. Changes after this click do not
            // reach the background work.
            val chosen = configs.filter { it.selected }
            val dao = TemplateRepository(requireContext()).configDao
            // The activity's lifecycle scope on the IO dispatcher is used, so the writes survive
            // the dismiss below.
            requireActivity().lifecycleScope.launch(Dispatchers.IO) {
                // The database call runs first with all chosen entities, using EntityWriter kind
                // 1. Only then does any config file job start.
                com.bumptech.glide.u6e6u6d6u6e2.`ۦۗۜ`(
                    dao.database, false, true, EntityWriter(dao, chosen.map { it.config }.toTypedArray(), 1)
                )
                // Each job runs to its end before the next one starts, in the order of the list,
                // and each gets that config's enabled flag.
                for (storage in chosen) {
                    @Suppress("UNCHECKED_CAST")
                    (ConfigSaveJob(storage.enabled, this@ConfigHolder, storage, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            // Dismisses at once, without waiting for the launched work.
            dismiss()
        }
        return binding.root
    }
}
