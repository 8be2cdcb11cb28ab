package app.extension.config

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.config.io.ToastUtil
import app.data.ExtensionConfig
import app.template.EditorViewModel
import app.ui.util.DialogUtils
import app.work.dao.WorkSpecQueries
import com.bumptech.glide.u6e6u6d6u6e2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import me.galriZo.data.local.db.AppDatabase
import me.galrizo.normal.R

/** Imports extension configs from a file. */
class Services {

    /**
     * Reads one extension config, or a list of them, from [uri]. A config for an app that has one
     * already replaces it only after the user agrees; the others are added.
     */
    fun showConflictDialog(uri: Uri, activity: FragmentActivity, context: Context) {
        val viewModel = ViewModelProvider(activity)[EditorViewModel::class.java]
        val database = AppDatabase.Companion.getInstance(context)
        activity.lifecycleScope.launch {
            val (imported, saved) = withContext(Dispatchers.IO) {
                val text = context.contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() }.orEmpty()
                val configs = runCatching { Json.decodeFromString<List<ExtensionConfig>>(text) }
                    .recoverCatching { listOf(Json.decodeFromString<ExtensionConfig>(text)) }.getOrNull()
                @Suppress("UNCHECKED_CAST")
                configs to (u6e6u6d6u6e2.`ۦۗۛ`(database, true, false, WorkSpecQueries(19)) as List<ExtensionConfig>)
            }
            if (imported.isNullOrEmpty()) {
                ToastUtil.show(activity, context.getString(R.string.extension_import_failed))
                return@launch
            }
            for (config in imported) {
                val old = saved.firstOrNull { it.packageName == config.packageName && it.mode == 0 }
                if (old == null) {
                    viewModel.insertConfig(config.copy(id = 0))
                    continue
                }
                DialogUtils.showDialog(
                    context, context.getString(R.string.extension_import_conflict_title),
                    context.getString(R.string.extension_import_conflict_message, config.appName),
                    context.getString(R.string.dialog_confirm), { viewModel.updateExtensions(config.copy(id = old.id)) },
                    context.getString(R.string.dialog_cancel),
                ).show()
            }
        }
    }
}
