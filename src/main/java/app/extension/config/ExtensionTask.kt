package app.extension.config

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.lifecycle.lifecycleScope
import app.config.io.PackageUtils
import app.config.io.ToastUtil
import app.data.ExtensionConfig
import app.work.dao.WorkSpecQueries
import com.bumptech.glide.u6e6u6d6u6e2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.galriZo.data.local.db.AppDatabase
import me.galriZo.feature.extension.ui.ExtensionActivity
import me.galrizo.normal.R

/** Opens the extension manager from the extensions page. */
class ExtensionTask(private val fragment: ExtensionListFragment) {

    /**
     * A folder picked under Android/data names the target app: its saved extension config opens,
     * or a new one when it has none.
     */
    fun startTask(uri: Uri) {
        val folder = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrDefault("")
        val packageName = folder.substringAfter("Android/data/", "").substringBefore('/')
        if (packageName.isEmpty()) {
            ToastUtil.show(fragment.requireActivity(), fragment.getString(R.string.extension_pick_app_folder_tip))
            return
        }
        val database = AppDatabase.Companion.getInstance(fragment.requireContext())
        fragment.lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                (u6e6u6d6u6e2.`ۦۗۛ`(database, true, false, WorkSpecQueries(19)) as List<ExtensionConfig>)
                    .firstOrNull { it.packageName == packageName }
            }
            if (saved != null) {
                nextTime(saved)
            } else {
                openConfig(ExtensionConfig(0, PackageUtils.getAppLabel(packageName), packageName, null, true), false)
            }
        }
    }

    /** Opens a saved config. */
    fun nextTime(config: ExtensionConfig) = openConfig(config, true)

    /** Opens the manager on [config]; [edit] false saves it as a new row. */
    fun openConfig(config: ExtensionConfig, edit: Boolean) {
        fragment.startActivity(
            Intent(fragment.requireContext(), ExtensionActivity::class.java)
                .putExtra("EXTENSION_CONFIG", config)
                .putExtra("EXTENSION_CONFIG_EDIT", edit)
        )
    }
}
