package app.action

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import me.galriZo.feature.main.ui.MainActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.viewbinding.ViewBinding
import app.dispatch.ServiceFactory
import app.template.EditorViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.io.AppSettings
import app.data.AppConfigEntity
import app.config.store.ConfigFileStore

/**
 * A binding page that reaches the target apps' config files through [configStore]. Back presses go
 * to [handleBack] while [isModified] is true.
 */
abstract class PermissionFragment<VB : ViewBinding> : BindingFragment<VB>() {
    val settings: AppSettings by lazy(PermissionFragmentSupplier(this, 1) as () -> AppSettings)
    val backDispatcher: OnBackPressedDispatcher by lazy(PermissionFragmentSupplier(this, 0) as () -> OnBackPressedDispatcher)

    val configStore: ConfigFileStore by lazy(ServiceFactory(24) as () -> ConfigFileStore)

    /** The main screen's Android/data folder picker; the picked folder keeps its grant. */
    val documentLauncher: ActivityResultLauncher<Uri?> get() = (requireActivity() as MainActivity).dataFolderPicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun setupView() {
        backDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isModified()) {
                    isEnabled = false
                    backDispatcher.onBackPressed()
                } else {
                    handleBack()
                }
            }
        })
        setupViews()
    }

    abstract fun setupViews()

    /** True when there are unsaved changes; otherwise back leaves the page. */
    open fun isModified(): Boolean = false

    open fun handleBack() {}

    open fun isDragSortEnabled(): Boolean = false

    /** Called when the page becomes the shown one. */
    open fun onShow() {}

    open fun onExitSortMode() {}

    /** Rebuilds the toolbar menu for this page. */
    fun refresh() {
        requireActivity().invalidateOptionsMenu()
    }

    /** Deletes a config from the database and its config file. */
    fun deleteConfig(config: AppConfigEntity) {
        ViewModelProvider(requireActivity())[EditorViewModel::class.java].deleteConfigs(config)
    }
}
