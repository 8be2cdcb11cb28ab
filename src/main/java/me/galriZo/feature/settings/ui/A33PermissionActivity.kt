/*
 * Shows a list of PermissionItem entries in a RecyclerView and lets the user search, sort, select
 * all or invert the selection through the toolbar menu. onCreate inflates the binding, wires the
 * adapter and the done button, then starts the first load. Each load runs LoadInstalledAppsTask on
 * the IO dispatcher with this activity as input, so the task can read shared state such as
 * searchQuery, apps, selectedPackages and appSettings. binding must be set before
 * loadInstalledApps runs, because that method touches binding.progressBar first.
 */
package me.galriZo.feature.settings.ui

import app.dispatch.ClickHandler
import app.dispatch.DispatchLambda2
import app.dispatch.LoadInstalledAppsTask
import app.dispatch.PermissionAdapter
import app.dispatch.PermissionItem
import app.dispatch.PermissionSettingsAction

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.intent.OpenDocumentTreeContract

import java.util.ArrayList
import java.util.HashSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.galriZo.core.base.BaseActivity
import me.galriZo.databinding.ActivityA33PermissionBinding
import me.galrizo.normal.R

import app.config.io.AppSettings

import sort.SortDialog

import app.ui.util.DialogUtils

class A33PermissionActivity : BaseActivity(), SearchView.OnQueryTextListener {
    /**
     * Holds the trimmed search text; onQueryTextChange sets it before each reload.
     */
    var searchQuery = ""
    var apps: List<PermissionItem> = ArrayList()
    /**
     * Checked package names, kept apart from the list, so entries stay here even when the current
     * search filters their item out of apps.
     */
    val selectedPackages = HashSet<String>()
    val adapter by lazy { PermissionAdapter(DispatchLambda2(0, this)) }
    lateinit var binding: ActivityA33PermissionBinding
    val appSettings by lazy { AppSettings(this) }
    /**
     * Registered as a field initializer, which meets the rule that registerForActivityResult is
     * called before the activity is started; whatever the picker returns, the list is reloaded.
     */
    val treeLauncher =
        registerForActivityResult(OpenDocumentTreeContract(0)) { _ ->
            loadInstalledApps()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityA33PermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // ClickHandler and the adapter's DispatchLambda2 both get this activity, with selector 0.
        binding.doneAll.setOnClickListener(ClickHandler(0, this))
        loadInstalledApps()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_permisssion, menu)

        val searchItem = menu.findItem(R.id.menu_search)
        val searchView = searchItem.actionView as SearchView
        val searchHint = searchView.context.getString(R.string.permission_search_hint_app_name)
        searchView.queryHint = searchHint
        searchView.setOnQueryTextListener(this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> {
                DialogUtils.showMessage(
                    this, getString(R.string.record_detail_menu_help),
                    getString(R.string.permission_tip)
                )
                return true
            }
            R.id.menu_sort -> {
                // The Ref holders are captured by the chip listeners below and handed to
                // PermissionSettingsAction, so the action sees the user's edits when confirm is
                // pressed; cancel leaves appSettings untouched here.
                val dialogView = SortDialog(this)
                val sortKey = Ref.IntRef().apply { element = appSettings.sortKey }
                val appType = Ref.IntRef().apply { element = appSettings.appType }
                val sortOrder = Ref.BooleanRef().apply { element = appSettings.reverseSort }
                // 0: app name, 1: package name, 2: installed time
                when (sortKey.element) {
                    // A stored key outside 0 to 2 checks no chip, and sortKey keeps that value
                    // unless the user picks one.
                    0 ->
                        dialogView.nameChip.isChecked = true
                    1 ->
                        dialogView.packageNameChip.isChecked = true
                    2 ->
                        dialogView.installedTimeChip.isChecked = true
                }

                // 0: user apps, 1: system apps, 2: all apps
                when (appType.element) {
                    0 ->
                        dialogView.userAppChip.isChecked = true
                    1 ->
                        dialogView.systemAppChip.isChecked = true
                    2 ->
                        dialogView.allAppChip.isChecked = true
                }

                if (sortOrder.element) {
                    dialogView.reverseSortChip.isChecked = true
                } else {
                    dialogView.forwardSortChip.isChecked = true
                }

                dialogView.nameChip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) sortKey.element = 0
                }
                dialogView.packageNameChip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) sortKey.element = 1
                }
                dialogView.installedTimeChip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) sortKey.element = 2
                }
                dialogView.userAppChip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) appType.element = 0
                }
                dialogView.systemAppChip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) appType.element = 1
                }
                dialogView.allAppChip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) appType.element = 2
                }
                // sortOrder follows only this chip's checked state; forwardSortChip has no
                // listener of its own.
                dialogView.reverseSortChip.setOnCheckedChangeListener { _, isChecked ->
                    sortOrder.element = isChecked
                }


                val confirm = getString(R.string.dialog_confirm)
                val cancel = getString(R.string.dialog_cancel)
                val sortPermissionAction = PermissionSettingsAction(this, sortKey, sortOrder, appType)
                DialogUtils.showDialog(
                    this, positiveText = confirm, positiveListener = sortPermissionAction,
                    negativeText = cancel, view = dialogView
                ).show()
                return true
            }
            R.id.menu_select_all -> {
                // Every item is checked and its package added; a new list holding the same item
                // objects is submitted, so the adapter gets a different list instance than the one
                // it had.
                val result = ArrayList<PermissionItem>()
                for (app in apps) {
                    selectedPackages.add(app.packageName)
                    app.checked = true
                    result.add(app)
                }
                apps = result
                adapter.submitList(apps)
                adapter.refresh()
                return true
            }
            R.id.menu_invert_selection -> {
                val result = ArrayList<PermissionItem>()
                for (app in apps) {
                    val packageName = app.packageName
                    // Example: selected {a}, apps [a, b] gives selected {b}, a unchecked and b
                    // checked. Packages not in the current apps list keep their state.
                    if (selectedPackages.contains(packageName)) {
                        selectedPackages.remove(packageName)
                        app.checked = false
                    } else {
                        selectedPackages.add(packageName)
                        app.checked = true
                    }
                    result.add(app)
                }
                apps = result
                adapter.submitList(apps)
                adapter.refresh()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        // Any other item id also returns true without calling super.
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on each text change.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // The query is trimmed, so whitespace alone counts as empty and shows the done button
        // again.
        val query = newText.trim()
        // Example: "  mail " becomes "mail", so the done button hides and the list reloads with
        // that query.
        if (query.isEmpty()) {
            binding.doneAll.show()
        } else {
            binding.doneAll.hide()
        }
        searchQuery = query
        loadInstalledApps()
        // Returning false here tells the SearchView the change was not consumed by this listener.
        return false
    }

    fun loadInstalledApps() {
        binding.progressBar.visibility = View.VISIBLE
        // Each call launches its own coroutine in lifecycleScope, which is cancelled when the
        // activity is destroyed; earlier loads are not cancelled here, and the progress bar is not
        // hidden by this method.
        lifecycleScope.launch(Dispatchers.IO, block = LoadInstalledAppsTask(this))
    }

    companion object {
        const val SORT_MODE = 0
    }
}
