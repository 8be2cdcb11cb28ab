package me.galriZo.feature.config.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.io.AppSettings
import app.config.io.ToastUtil
import app.config.listeners.ActivityViewModelSupplier
import app.config.listeners.AppBarOffsetListener
import app.config.listeners.CollectionSheet
import app.config.listeners.ConfigActivityCallback
import app.config.listeners.ConfigButtonClickListener
import app.config.listeners.ConfigFactorySupplier
import app.config.listeners.ConfigSyncCoroutine
import app.config.listeners.SaveConfigRunnable
import app.config.listeners.SpinnerItemSelectedListener
import app.config.store.ConfigFileStore
import app.config.tags.ConfigTagAdapter
import app.data.AppConfigEntity
import app.dispatch.ServiceFactory
import app.template.EditorViewModel
import app.template.RepositoryViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import me.galriZo.core.base.BaseActivity
import me.galriZo.databinding.ActivityConfigBinding
import me.galriZo.databinding.ConfigDialogBinding
import me.galrizo.normal.R
import model.ConfigItem
import persistence.ConfigSaver

/**
 * The config editor: one app's hook items. Started with extra "bundle" holding the Parcelable
 * "appConfig" to edit; without it a new config starts by picking the target app. Saving writes the
 * database row and the app's customConfig.json (ConfigSyncCoroutine).
 */
class ConfigActivity : BaseActivity() {
    lateinit var binding: ActivityConfigBinding
    lateinit var config: AppConfigEntity
    @JvmField val items = ArrayList<ConfigItem>()

    /** The list position of the item being edited; -1 while none is. */
    @JvmField var selectedIndex = -1

    /** The mode chosen in the compact editor's spinner. */
    @JvmField var selectedMode = 0
    @JvmField var contextMenuPosition = -1

    /** Set before another screen opens over the editor, so coming back does not reload the app info. */
    @JvmField var skipLoad = false

    /** Whether the add button's dialog is showing. */
    @JvmField var dialogShown = false
    @JvmField var clickable = true

    /** Changed in a way the config's JSON does not show (a newly picked app). */
    @JvmField var edited = false

    /** The config as last saved or loaded, to tell unsaved changes. */
    @JvmField var configJson = ""

    /** The package the config file was loaded under: a rename removes the file kept there. */
    @JvmField var lastName = ""
    private var pendingItem: ConfigItem? = null

    /** The config has a database row (it was opened from the list or saved once). */
    val isEditorMode: Boolean get() = config.id != 0

    private val settingsLazy = lazy { ConfigFactorySupplier(this, 0).invoke() as AppSettings }
    private val adapterLazy = lazy { ConfigFactorySupplier(this, 1).invoke() as ConfigTagAdapter }

    @Suppress("UNCHECKED_CAST")
    val editorLazy: Lazy<EditorViewModel> = ViewModelLazy(
        EditorViewModel::class,
        ActivityViewModelSupplier(this, 1) as () -> ViewModelStore,
        ActivityViewModelSupplier(this, 0) as () -> ViewModelProvider.Factory,
        ActivityViewModelSupplier(this, 2) as () -> CreationExtras,
    )

    @Suppress("UNCHECKED_CAST")
    val repositoryLazy: Lazy<RepositoryViewModel> = ViewModelLazy(
        RepositoryViewModel::class,
        ActivityViewModelSupplier(this, 4) as () -> ViewModelStore,
        ActivityViewModelSupplier(this, 3) as () -> ViewModelProvider.Factory,
        ActivityViewModelSupplier(this, 5) as () -> CreationExtras,
    )
    val fileStore: Lazy<ConfigFileStore> = lazy { ServiceFactory(24).invoke() as ConfigFileStore }

    /** The app picker (AppListActivity): its result's "packageName" becomes the target app. */
    @JvmField
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onAppPicked(it) }
    private val dexLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onMemberPicked(it) }

    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBack()
    }

    /**
     * Runs the save on the IO dispatcher and waits for it, so closing right after loses nothing; the
     * saved app is then where the config file is kept.
     */
    val saver = ConfigSaver {
        runBlocking(Dispatchers.IO) { ConfigSyncCoroutine(this@ConfigActivity)() }
        edited = false
        lastName = config.packageName
    }

    fun appSettings(): AppSettings = settingsLazy.value

    fun getAdapter(): ConfigTagAdapter = adapterLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The app's name shows in the collapsing header's title, which AppBarOffsetListener shows once collapsed.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val bundle = intent.getBundleExtra("bundle")
        bundle?.classLoader = AppConfigEntity::class.java.classLoader
        @Suppress("DEPRECATION")
        config = bundle?.getParcelable<AppConfigEntity>("appConfig")?.copy() ?: AppConfigEntity("", "", "", "", "[]", true)
        items.addAll(runCatching { Json.decodeFromString<List<ConfigItem>>(config.config) }.getOrDefault(emptyList()))
        lastName = config.packageName
        binding.descStringEdit.setText(config.description)
        getAdapter().data = items
        binding.configRV.layoutManager = LinearLayoutManager(this)
        binding.configRV.adapter = getAdapter()
        binding.addMethodConfig.setOnClickListener(ConfigButtonClickListener(this, 2))
        binding.appInfo.setOnClickListener(ConfigButtonClickListener(this, 1))
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, binding))
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        showApp()
        configJson = currentJson()
        if (config.packageName.isEmpty()) {
            ConfigButtonClickListener(this, 1).onClick(binding.appInfo)
        }
    }

    override fun onResume() {
        super.onResume()
        if (skipLoad) {
            skipLoad = false
        } else {
            showApp()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_config, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.menu_config_save -> saveConfig(false)
            R.id.menu_config_remove_last -> if (items.isNotEmpty()) ConfigButtonClickListener(this, 0).onClick(null)
            R.id.menu_config_collections -> CollectionSheet(ConfigActivityCallback(this, 0)).show(supportFragmentManager, "collections")
            R.id.menu_config_help -> ConfigActivityCallback(this, 4).invoke(null)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_config_item_edit -> ConfigActivityCallback(this, 3).invoke(contextMenuPosition)
            R.id.menu_config_item_delete -> {
                items.removeAt(contextMenuPosition)
                refreshList()
            }
            else -> return super.onContextItemSelected(item)
        }
        return true
    }

    /** The config with the description and items as the screen shows them. */
    fun buildConfig(): AppConfigEntity {
        config.description = binding.descStringEdit.text.toString()
        config.config = Json.encodeToString(items.toList())
        return config
    }

    fun currentJson(): String = Json.encodeToString(buildConfig())

    fun hasChanges(): Boolean = edited || configJson != currentJson()

    /** Saves, then closes when [close] is set. Without a target app there is nothing to save under. */
    fun saveConfig(close: Boolean) {
        if (config.packageName.isEmpty()) {
            ToastUtil.show(this, getString(R.string.config_pick_app_tip))
            return
        }
        SaveConfigRunnable(saver, this, close).run()
    }

    private fun onBack() {
        if (!hasChanges()) {
            ConfigActivityCallback(this, 8).invoke(null)
        } else if (appSettings().isConfirmRequired()) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.config_unsaved_title)
                .setMessage(R.string.config_unsaved_message)
                .setPositiveButton(R.string.config_unsaved_save) { _, _ -> ConfigActivityCallback(this, 7).invoke(null) }
                .setNegativeButton(R.string.config_unsaved_discard) { _, _ -> ConfigActivityCallback(this, 8).invoke(null) }
                .setNeutralButton(R.string.config_dont_ask_again) { dialog, _ -> ConfigActivityCallback(this, 5).invoke(dialog) }
                .show()
        } else {
            saveConfig(true)
        }
    }

    fun refreshList() {
        getAdapter().data = items
        getAdapter().notifyDataSetChanged()
    }

    /** A hook item taken from a collection goes to the end of the list. */
    fun importItem(item: ConfigItem) {
        items.add(item)
        refreshList()
    }

    /** The edited item replaces the one at [selectedIndex] (keeping its switch), a new one is added. */
    fun saveItem(item: ConfigItem) {
        if (selectedIndex in items.indices) {
            items[selectedIndex] = item.copy(selected = items[selectedIndex].selected)
        } else {
            items.add(item)
        }
        selectedIndex = -1
        refreshList()
    }

    /** The target app's icon, name, package and version in the header. */
    fun showApp() {
        val view = binding.appInfo.containerView
        view.label.text = config.appName
        view.packageName.text = config.packageName
        view.info.text = config.versionName
        try {
            view.icon.setImageDrawable(packageManager.getApplicationIcon(config.packageName))
        } catch (e: PackageManager.NameNotFoundException) {
            view.icon.setImageDrawable(null)
        }
        binding.collapsing.title = config.appName.ifEmpty { getString(R.string.config_title_new) }
    }

    private fun onAppPicked(result: ActivityResult) {
        val packageName = result.data?.getStringExtra("packageName")
        if (result.resultCode != Activity.RESULT_OK || packageName.isNullOrEmpty()) {
            if (config.packageName.isEmpty()) finish()
            return
        }
        config.packageName = packageName
        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            config.appName = info.applicationInfo?.loadLabel(packageManager)?.toString() ?: packageName
            config.versionName = info.versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            config.appName = packageName
            config.versionName = ""
        }
        edited = true
        showApp()
    }

    /**
     * Edits [item] (null: a new one) through the dex browser: the member picked there fills it, then
     * the compact editor shows it.
     */
    fun openEditor(item: ConfigItem?) {
        pendingItem = item
        skipLoad = true
        dexLauncher.launch(Intent().setClassName(this, DEX_BROWSER))
    }

    private fun onMemberPicked(result: ActivityResult) {
        val base = pendingItem
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) {
            if (base != null) showCompactEditor(base) else selectedIndex = -1
            return
        }
        val field = data.getStringExtra("field")
        val item = base ?: ConfigItem(mode = if (field == null) 0 else if (data.getBooleanExtra("isStatic", false)) 3 else 4)
        showCompactEditor(
            if (field == null) {
                item.copy(className = data.getStringExtra("className"), methodName = data.getStringExtra("methodName"),
                    paramTypes = data.getStringExtra("paramTypes"), returnType = data.getStringExtra("returnType"))
            } else {
                item.copy(className = data.getStringExtra("className"), field = field)
            }
        )
    }

    /** The compact editor: the mode spinner (SpinnerItemSelectedListener) and the mode's fields. */
    fun showCompactEditor(item: ConfigItem) {
        val b = ConfigDialogBinding.inflate(layoutInflater)
        b.classNameEdit.setText(item.className)
        b.methodNameEdit.setText(item.methodName)
        b.paramsTypeEdit.setText(item.paramTypes)
        b.returnClassNameEdit.setText(item.returnType)
        b.resultValueEdit.setText(item.value)
        b.hookPointEdit.setText(item.position)
        b.fieldClassNameEdit.setText(item.fieldClassName)
        b.fieldNameEdit.setText(item.field)
        val ids = resources.getIntArray(R.array.config_hook_mode_item_value)
        selectedMode = item.mode
        b.modeSelectSpinner.setSelection(maxOf(0, ids.indexOf(item.mode)))
        b.modeSelectSpinner.onItemSelectedListener = SpinnerItemSelectedListener(this, ids, b)
        refreshBinding(b)
        val dialog = MaterialAlertDialogBuilder(this)
            .setView(b.root)
            .setPositiveButton(R.string.config_item_save, null)
            .setNegativeButton(R.string.dialog_cancel) { _, _ -> selectedIndex = -1 }
            .show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val edited = compactItem(b, item)
            if (app.config.model.HookItemRules.firstMissing(edited.mode, edited.className.orEmpty(), edited.methodName.orEmpty(),
                    edited.paramTypes.orEmpty(), edited.returnType.orEmpty(), edited.value.orEmpty(), "",
                    edited.position.orEmpty(), edited.field.orEmpty()) == 0) {
                saveItem(edited)
                dialog.dismiss()
            } else {
                ToastUtil.show(this, getString(R.string.config_info_not_match_mode))
            }
        }
    }

    private fun compactItem(b: ConfigDialogBinding, item: ConfigItem): ConfigItem {
        val className = b.classNameEdit.text.toString().trim()
        val methodName = b.methodNameEdit.text.toString().trim()
        val paramTypes = b.paramsTypeEdit.text.toString().trim()
        // As in the item dialog: no position without a method, and anything but "before" is "after".
        val position = when {
            className.isEmpty() && methodName.isEmpty() && paramTypes.isEmpty() -> ""
            b.hookPointEdit.text.toString().trim() == "before" -> "before"
            else -> "after"
        }
        return item.copy(mode = selectedMode, className = className, methodName = methodName, paramTypes = paramTypes,
            returnType = b.returnClassNameEdit.text.toString().trim(), value = b.resultValueEdit.text.toString(),
            position = position, fieldClassName = b.fieldClassNameEdit.text.toString().trim(),
            field = b.fieldNameEdit.text.toString().trim())
    }

    /** The compact editor shows the fields of [selectedMode]. */
    fun refreshBinding(b: ConfigDialogBinding) {
        showModeFields(selectedMode, b.resultValueInput, b.returnClassNameInput, b.hookPointInput, b.fieldClassNameInput, b.fieldNameInput)
    }

    companion object {
        const val DEX_BROWSER = "me.galriZo.feature.dexbrowser.ui.DexBrowserActivity"

        /**
         * The fields a mode uses besides class, method and parameters: the value for the modes that
         * set something (0, 1, 3, 4, 10), the return class for 10, the hook point and field for the
         * field modes (3, 4, 8, 9) and the field's class for the static ones (3, 8).
         */
        @JvmStatic
        fun showModeFields(mode: Int, value: View, returnClass: View, hookPoint: View, fieldClass: View, field: View) {
            fun show(view: View, shown: Boolean) {
                view.visibility = if (shown) View.VISIBLE else View.GONE
            }
            val fieldMode = mode == 3 || mode == 4 || mode == 8 || mode == 9
            show(value, mode in intArrayOf(0, 1, 3, 4, 10))
            show(returnClass, mode == 10)
            show(hookPoint, fieldMode)
            show(fieldClass, mode == 3 || mode == 8)
            show(field, fieldMode)
        }
    }
}
