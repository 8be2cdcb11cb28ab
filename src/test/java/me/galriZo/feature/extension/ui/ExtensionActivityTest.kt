package me.galriZo.feature.extension.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.config.settings.ServiceLocator
import app.data.ExtensionConfig
import me.galriZo.data.local.db.AppDatabase
import me.galrizo.normal.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repositories.TemplateRepository

@RunWith(RobolectricTestRunner::class)
class ExtensionActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val tree = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fa.app"

    /** Rows an earlier test left in the shared database file are cleared first. */
    @Before
    fun clear() {
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).clearAllTables()
        }
    }

    @After
    fun close() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun grant() = app.contentResolver.takePersistableUriPermission(
        Uri.parse(tree), Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
    )

    private fun start(config: ExtensionConfig = ExtensionConfig(0, "A", "a.app", null, false), edit: Boolean = false) =
        Robolectric.buildActivity(
            ExtensionActivity::class.java,
            Intent(app, ExtensionActivity::class.java).putExtra("EXTENSION_CONFIG", config).putExtra("EXTENSION_CONFIG_EDIT", edit)
        ).setup().get()

    private fun manager(activity: ExtensionActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as ManagerVBFragment

    /** The saved config whose settings contain [setting], once the write is done. */
    private fun saved(setting: String): ExtensionConfig {
        val seen = ArrayList<List<ExtensionConfig>>()
        TemplateRepository(app).getExtensionConfigByLiveData().observeForever { seen.add(it) }
        val end = System.currentTimeMillis() + 5000
        while (seen.lastOrNull().orEmpty().none { setting in it.readJson() } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return seen.last().first { setting in it.readJson() }
    }

    @Test
    fun managerListsTheSwitchesAndSavesAChange() {
        grant()
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.extension_list)!!
        assertEquals(40, list.adapter!!.itemCount)
        val fragment = manager(activity)
        assertFalse(fragment.isModified())
        // Row 1 is the "all" switch.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(fragment.state.all)
        assertTrue(fragment.isModified())
        assertTrue(fragment.saveConfig(false))
        assertFalse(fragment.isModified())
        // The loading card stays up for half a second.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertFalse(loading.isShowing)
        val saved = saved("\"all\":true")
        assertEquals("A", saved.appName)
        assertTrue(saved.enable)
    }

    @Test
    fun switchingBackIsNotAChange() {
        val activity = start()
        val row = activity.findViewById<RecyclerView>(R.id.extension_list)!!.findViewHolderForAdapterPosition(2)!!.itemView
        row.performClick()
        assertTrue(manager(activity).isModified())
        row.performClick()
        assertFalse(manager(activity).isModified())
    }

    @Test
    fun saveWithoutTheFolderGrantAsksForItFirst() {
        val activity = start()
        val fragment = manager(activity)
        fragment.handleItemChange("vpn", true)
        assertFalse(fragment.saveConfig(false))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(Looper.getMainLooper()).idle()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse(tree)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        assertFalse(saved("\"vpn\":true").enable)
    }

    @Test
    fun hotFixMakesAndCopiesTheDexFolderPath() {
        run.ExternalStorageDocs.file("Android/data/a.app").mkdirs()
        run.ExternalStorageDocs.install(app, "a.app", true)
        val activity = start()
        manager(activity).handleItemChange("hotFix", true)
        assertTrue(run.ExternalStorageDocs.file("Android/data/a.app/galriZo/dex").isDirectory)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("/storage/emulated/0/Android/data/a.app/galriZo/dex/", clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(manager(activity).state.hotFix)
    }

    @Test
    fun menuOpensAppInfoAndTogglesTheFloatSetting() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "a.app"
            applicationInfo = ApplicationInfo().apply { packageName = "a.app" }
        })
        val activity = start()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        assertNull(menu.findItem(R.id.menu_relaunch))
        menu.performIdentifierAction(R.id.menu_app_info, 0)
        assertEquals("package:a.app", shadowOf(activity).nextStartedActivity.dataString)
        menu.performIdentifierAction(R.id.menu_open_float, 0)
        assertTrue(ServiceLocator.getAppSettings().showPrintFloat)
    }
}
