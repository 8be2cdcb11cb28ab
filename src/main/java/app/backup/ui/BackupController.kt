package app.backup.ui

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.backup.BackupWorker
import app.config.settings.ServiceLocator
import app.template.EditorViewModel
import app.template.RepositoryViewModel
import app.util2.CommonUtilsKt
import id.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.galrizo.normal.R
import rc.CoroutineBuilders
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.reflect.KClass

/**
 * The home page's backup: [backup] zips the configs now. It restores backups too: a row picked on
 * the restore sheet (BackupScreen, through EventDispatcher) puts the configs of its zip back
 * through this fragment's view models (restoreFromZip).
 */
class BackupController : Fragment() {
    private val owner = lazy(LazyThreadSafetyMode.NONE, OwnerValueLambda(this, 0))

    @JvmField
    val editorModel: Lazy<EditorViewModel> = viewModelLazy(EditorViewModel::class)

    @JvmField
    val repositoryModel: Lazy<RepositoryViewModel> = viewModelLazy(RepositoryViewModel::class)

    @Suppress("UNCHECKED_CAST")
    private fun <VM : ViewModel> viewModelLazy(type: KClass<VM>): Lazy<VM> = createViewModelLazy(
        type,
        { (owner.value as ViewModelStoreOwner).viewModelStore },
        { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        DefaultFactoryLambda(this, owner, 0) as () -> ViewModelProvider.Factory
    )

    /**
     * Backs the configs up now: a zip named by the time in the local backup folder, also uploaded
     * when a WebDAV server is set; a toast tells how it went (SaveTipAction 0).
     */
    fun backup() {
        val dialog = LoadingDialog(requireActivity(), getString(R.string.backup_loading_backup))
        dialog.show()
        val context = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            val success = runCatching {
                val name = "backup_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + ".zip"
                val file = BackupWorker.writeZip(context, File(BackupWorker.localDir(context), name))
                ServiceLocator.getInstance().baseUrl.isNullOrEmpty() || CommonUtilsKt.backupFile(file)
            }.getOrDefault(false)
            CoroutineBuilders.launch(lifecycleScope, Dispatchers.Main, 0, SaveTipAction(dialog, success, this@BackupController, null, 0), 2)
        }
    }

    /** Restores a local backup; a broken zip restores nothing. */
    fun handleRestoreItem(item: RestoreItem): Job = lifecycleScope.launch(Dispatchers.IO) {
        runCatching { restoreFromZip(item.uri) }
    }

    /** Restores a WebDAV backup: downloaded into the cache, then read like a local one. */
    fun handleRestoreCloudItem(item: RestoreCloudItem): Job = lifecycleScope.launch(Dispatchers.IO) {
        val file = File(requireContext().cacheDir, item.name)
        runCatching {
            CommonUtilsKt.ensureBackupDirectories()!!.get(item.url).use { input -> file.outputStream().use { input.copyTo(it) } }
            restoreFromZip(Uri.fromFile(file))
        }
        file.delete()
    }

    companion object {
        /** The activity's backup fragment, added (without a view) on first use. */
        @JvmStatic
        fun of(activity: FragmentActivity): BackupController {
            val fragments = activity.supportFragmentManager
            return fragments.findFragmentByTag("backup") as BackupController?
                ?: BackupController().also { fragments.beginTransaction().add(it, "backup").commitNow() }
        }

        /**
         * The restore sheet's rows: the local backups, then the WebDAV server's when one is set,
         * each newest first, with how long ago each was written.
         */
        @JvmStatic
        fun listBackups(context: Context): List<Any> {
            val local = DocumentFile.fromFile(BackupWorker.localDir(context)).listFiles()
                .filter { it.isFile }
                .sortedWith(SortComparator(1))
                .map { RestoreItem(it.uri, it.name.orEmpty(), CommonUtilsKt.formatRelativeTime(context, it.lastModified())) }
            val baseUrl = ServiceLocator.getInstance().baseUrl
            if (baseUrl.isNullOrEmpty()) return local
            val dir = baseUrl + "GalriZo/Backups/"
            // An unreachable server lists no cloud backups.
            val cloud = runCatching {
                CommonUtilsKt.ensureBackupDirectories()!!.list(dir)
                    .filter { !it.isDirectory }
                    .sortedWith(SortComparator(0))
                    .map { RestoreCloudItem(it.name, dir + Uri.encode(it.name), CommonUtilsKt.formatRelativeTime(context, it.modified.time)) }
            }.getOrDefault(emptyList())
            return local + cloud
        }
    }
}
