/*
 * Shows the stored app configs in a list and drives editing, deleting, exporting, importing,
 * searching and drag-sorting them. The database observer rebuilds allConfigs, and every list shown
 * is derived from it: a search filters it, and sort mode copies it into sortedConfigs. Sort mode
 * is entered from the long-press context menu and left through onExitSortMode, which saves the new
 * order by reassigning ids. The long-click handler must record configOfItemMenu before any
 * context-menu action runs, because those actions read it. Imported text is treated as a config
 * list when it is a JSON array and as backup data when it is a JSON object.
 */
package re

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import app.backup.ui.BackupController
import app.backup.ui.BackupScreen
import app.backup.ui.EventDispatcher
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import navigation.NavigationMenuItems
import app.action.HomeViewSupplier
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.action.PermissionFragment
import app.config.listeners.ConfigHolder
import com.google.android.material.snackbar.Snackbar as SnackbarCompat
import app.template.EditorViewModel
import androidx.recyclerview.widget.ItemTouchHelper as DragSortHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import me.galriZo.databinding.FragmentHomeBinding
import me.galriZo.feature.config.ui.ConfigActivity
import me.galrizo.normal.R
import app.flow.exportText
import app.config.io.PackageUtils
import app.config.io.ToastUtil
import app.extension.config.HomeScrollListener
import od.ConfigEntry
import od.ConfigStorage as ImportEntry
import org.json.JSONArray
import org.json.JSONObject
import app.data.AppConfigEntity

class HomeFragment : PermissionFragment<FragmentHomeBinding>() {
    /**
     * 长按菜单选中的配置
     */
    lateinit var configOfItemMenu: AppConfigEntity
    /**
     * Stays null until setupViews attaches a helper built on DragSortCallback to the list.
     */
    var itemTouchHelper: DragSortHelper? = null
    var count: Int = 0
    val editorViewModel by activityViewModels<EditorViewModel>()

    /**
     * True only from the drag-sort menu action until onExitSortMode or the next database emission;
     * while true, startConfigEditor does nothing.
     */
    var dragSortEnabled = false
    /**
     * Filled when sort mode starts; onExitSortMode saves the configs in this list's order.
     */
    val sortedConfigs = ArrayList<ConfigEntry>()
    /**
     * Cleared and refilled on each database emission; searches, export and leaving sort mode all
     * read it.
     */
    var allConfigs = ArrayList<ConfigEntry>()
    /**
     * Holds the last query received while resumed; a non-empty value blocks entering sort mode.
     */
    var searchText = ""
    var isFirstLoad = true


    /**
     * Built on first use and set as the list's adapter in setupViews.
     */
    val navigationMenuItems by lazy(HomeViewSupplier(this, 2) as () -> NavigationMenuItems)

    /**
     * Both ids are checked independently, and true is returned for every item, including ones not
     * handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_backup) BackupController.of(requireActivity()).backup()
        if (item.itemId == R.id.menu_restore) BackupController.of(requireActivity()).let {
            // The restore dialog is shown in the controller's child fragment manager, with two
            // dispatchers built from the same controller.
            BackupScreen(EventDispatcher(it, 0), EventDispatcher(it, 1)).show(it.childFragmentManager, "restore")
        }
        return true
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_launch -> PackageUtils.launchApp(requireContext(), configOfItemMenu.packageName)
            // 与应用信息相同，打开应用详情页
            R.id.menu_force_stop -> PackageUtils.openAppSettings(requireContext(), configOfItemMenu.packageName)
            R.id.menu_relaunch -> {}
            R.id.menu_app_info -> PackageUtils.openAppSettings(requireContext(), configOfItemMenu.packageName)
            R.id.menu_copy_config -> exportConfig(configOfItemMenu)
            R.id.menu_delete_config -> removeConfig(configOfItemMenu)
            R.id.menu_edit_config -> startConfigEditor(configOfItemMenu)
            R.id.menu_drag_sort -> {
                // Sorting covers the whole list, so it is refused while a search filters what is
                // shown.
                if (searchText.isEmpty()) {
                    // 开启排序模式
                    binding.fabMenu.visibility = View.GONE
                    binding.btnDismissDragSort.visibility = View.VISIBLE
                    dragSortEnabled = true
                    sortedConfigs.clear()
                    allConfigs.forEach {
                        sortedConfigs.add(ConfigEntry(it.config, true))
                    }
                    // toList submits a separate copy, so the adapter's list is not the same object
                    // as sortedConfigs.
                    navigationMenuItems.submitList(sortedConfigs.toList())
                } else {
                    ToastUtil.show(requireActivity(), getString(R.string.main_sort_tip_exit_search))
                }
            }
        }
        return false
    }

    fun startConfigEditor(config: AppConfigEntity) {
        // Taps during sort mode must not open the editor.
        if (dragSortEnabled) {
            return
        }
        val bundle = Bundle()
        // The config is nested inside a Bundle stored under the extra "bundle".
        bundle.putParcelable("appConfig", config)
        val intent = Intent(requireActivity(), ConfigActivity::class.java)
        intent.putExtra("bundle", bundle)
        startActivity(intent)
    }

    fun exportConfig(config: AppConfigEntity) {
        // A single config is exported as one JSON object, unlike the array written by btnExport.
        exportText(requireActivity(), getString(R.string.main_home_export_configs_tip), Json.encodeToString(config))
    }

    fun removeConfig(config: AppConfigEntity) {
        // 已经保存过了，保存一份到已删除的配置文件中
        return if (configStore.exists(config.packageName)) {
            editorViewModel.saveConfigToDeleted(config)
            SnackbarCompat.make(binding.fabMenu, getString(R.string.main_home_delete_config_tip), SnackbarCompat.LENGTH_LONG)
                .setAnchorView(bottomNavigation)
                .addCallback(object : SnackbarCompat.Callback() {
                    override fun onDismissed(transientBottomBar: SnackbarCompat?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        // A timeout, a swipe or another snackbar replacing this one all count as
                        // non-action dismissals, so each commits the delete.
                        if (event != DISMISS_EVENT_ACTION) {
                            deleteConfig(config)
                        }
                    }
                })
                .setAction(
                    getString(R.string.main_home_undo_delete_config)
                ) {
                    // Undo restores the saved copy; onDismissed still runs afterwards, but with
                    // DISMISS_EVENT_ACTION, so nothing is deleted.
                    configStore.resetFromDeleted(config.packageName)
                }
                .show()

        } else {
            deleteConfig(config)
        }
    }

    override fun isDragSortEnabled(): Boolean {
        return dragSortEnabled
    }


    override fun setupViews() {
        // The first insets pass records the layout margins, so each later pass adds insets to the
        // original margin rather than to an already enlarged one. For example, with a margin of 16
        // and an inset of 48, every pass sets 64 instead of growing to 112.
        var originalMargins: Pair<Float, Float>? = null
        val fabMenuLayoutParams = binding.fabMenu.layoutParams as ViewGroup.MarginLayoutParams
        val dragSortButtonLayoutParams = binding.btnDismissDragSort.layoutParams as ViewGroup.MarginLayoutParams
        ViewCompat.setOnApplyWindowInsetsListener(binding.homeContainer) { _, insets ->
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            if (originalMargins == null) {
                originalMargins = Pair(
                    fabMenuLayoutParams.rightMargin.toFloat(),
                    dragSortButtonLayoutParams.rightMargin.toFloat()
                )
            }
            val margins = originalMargins!!
            // In landscape only cutout insets apply, on both sides; in portrait the right
            // system-bar inset applies and the left margin is 0.
            val rightInset = if (isLandscape) displayCutout.right else systemBars.right
            val leftInset = if (isLandscape) displayCutout.left else 0
            fabMenuLayoutParams.rightMargin = margins.first.toInt() + rightInset
            fabMenuLayoutParams.leftMargin = leftInset
            dragSortButtonLayoutParams.rightMargin = margins.second.toInt() + rightInset
            dragSortButtonLayoutParams.leftMargin = leftInset
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        binding.addConfig.setOnClickListener {
            startActivity(Intent(requireActivity(), ConfigActivity::class.java))
        }
        binding.btnImport.setOnClickListener {
            QrCodeDialogFragment.newInstance().show(requireActivity().supportFragmentManager, "import")
        }
        binding.btnExport.setOnClickListener {
            exportText(
                requireActivity(),
                getString(R.string.main_home_export_configs_tip),
                Json.encodeToString(allConfigs.map { it.config })
            )
        }
        binding.btnExportAll.setOnClickListener {
            dumpQrCode(requireActivity(), QrDumpType.Config)
        }
        binding.btnDismissDragSort.setOnClickListener {
            onExitSortMode()
        }

        // 配置列表的显示
        editorViewModel.repository.configDao.getAllConfigs()
            .observe(viewLifecycleOwner) { result ->
                binding.btnDismissDragSort.visibility = View.GONE
                binding.fabMenu.visibility = View.VISIBLE
                dragSortEnabled = false
                allConfigs.clear()
                result.forEach {
                    allConfigs.add(ConfigEntry(it))
                }
                // The search text still applies; an empty one matches every config.
                filterConfigs(searchText)
            }
        navigationMenuItems.setOnItemClick { config ->
            startConfigEditor(config)
        }
        // The long-pressed config is kept for the context-menu handlers.
        navigationMenuItems.setOnItemLongClick { configOfItemMenu = it }
        binding.list.run {
            adapter = navigationMenuItems
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(HomeScrollListener(this@HomeFragment))
        }

        val touchHelper = DragSortHelper(DragSortCallback(this))
        itemTouchHelper = touchHelper
        touchHelper.attachToRecyclerView(binding.list)
    }

    override fun onShow() {
        refresh()
    }

    override fun onExitSortMode() {
        dragSortEnabled = false
        binding.btnDismissDragSort.visibility = View.GONE
        binding.fabMenu.visibility = View.VISIBLE
        // The list shows the highest id first, so the sorted configs take the same ids in their new order.
        val ids = sortedConfigs.map { it.config.id }.sortedDescending()
        // Example: if sortedConfigs holds A, B and C with ids 3, 7 and 5, the descending ids are
        // 7, 5 and 3, so A gets 7, B 5 and C 3, and A is listed first.
        editorViewModel.saveConfigs(*sortedConfigs.mapIndexed { i, entry -> entry.config.copy(id = ids[i]) }.toTypedArray())
        // The pre-sort list is shown until the database emits the saved configs.
        navigationMenuItems.submitList(allConfigs.toList())
        navigationMenuItems.notifyDataChanged()
    }

    /**
     * 过滤搜索内容
     */
    fun filterConfigs(newText: String) {
        navigationMenuItems.submitList(
            allConfigs.filter {
                // Matching is case-sensitive on app name or package name; an empty text matches
                // every config.
                it.config.appName.contains(newText, ignoreCase = false)
                        || it.config.packageName.contains(newText, ignoreCase = false)
            }
        )
    }

    /**
     * This may be null; it serves as the undo snackbar's anchor.
     */
    val bottomNavigation by lazy(HomeViewSupplier(this, 3) as () -> BottomNavigationView?)

    /**
     * 导入配置
     */
    fun importConfigs(text: String) {
        // 识别导入的格式，JSON 数组为配置列表
        val isConfigList = try {
            val trimText = text.trim()
            // A braced or bracketed text counts as a list only if JSONArray parses it, so an
            // object-shaped text throws here and gives false.
            if ((trimText.startsWith("{") && trimText.endsWith("}")) || (trimText.startsWith("[") && trimText.endsWith("]"))) {
                JSONArray(text)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
        if (isConfigList) {
            val configResult = runCatching {
                // Each decoded config has its id set to 0, so no imported entry keeps the id it
                // had in the text.
                Json.decodeFromString<List<AppConfigEntity>>(text).map { appConfigEntity ->
                    appConfigEntity.id = 0
                    ImportEntry(appConfigEntity)
                }
            }
            // A decode failure and an empty array both lead to the incorrect-format toast.
            val configEntities = configResult.getOrDefault(emptyList())

            if (configEntities.isEmpty()) {
                ToastUtil.show(requireActivity(), getString(R.string.main_home_import_incorrect_format_tip))
            } else {
                val configListDialogFragment = ConfigHolder(
                    configEntities as ArrayList<ImportEntry>, 0
                )
                configListDialogFragment.show(requireActivity().supportFragmentManager, "import")
            }
            return
        }
        // JSON 对象作为备份信息导入
        val isBackup = try {
            val trimText = text.trim()
            if ((trimText.startsWith("{") && trimText.endsWith("}")) || (trimText.startsWith("[") && trimText.endsWith("]"))) {
                // A valid array never gets here, even if decoding failed, because that branch has
                // already returned.
                JSONObject(text)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
        if (isBackup) {
            // The backup text is handled on the IO dispatcher in lifecycleScope, so the work is
            // cancelled when the fragment's lifecycle ends.
            this.lifecycleScope.launch(
                Dispatchers.IO, block = BackupStateSwitchMap(
                    text, this
                )
            )
            return
        }
        // The text is neither a JSON array nor a JSON object.
        ToastUtil.show(requireActivity(), getString(R.string.main_home_import_incorrect_format_tip))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
        (menu.findItem(R.id.app_bar_search).actionView as SearchView).run {
            queryHint = context.getString(R.string.main_home_toolbar_search_hint)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves submit handling to the SearchView; filtering happens
                    // as the text changes.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Changes that arrive while the view is not resumed are ignored, and
                    // searchText keeps its previous value.
                    if (viewLifecycleOwner.lifecycle.currentState !== Lifecycle.State.RESUMED) {
                        return true
                    }
                    searchText = newText
                    // Empty text restores the full list directly, which gives the same result that
                    // filterConfigs("") would.
                    if (newText != "") {
                        filterConfigs(newText)
                    } else {
                        navigationMenuItems.submitList(
                            allConfigs.toList()
                        )
                    }
                    return true
                }
            })
        }
    }
}
