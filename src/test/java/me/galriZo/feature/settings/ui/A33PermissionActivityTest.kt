package me.galriZo.feature.settings.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import androidx.appcompat.app.AlertDialog
import app.config.io.AppSettings
import app.dispatch.PermissionItem
import me.galrizo.normal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class A33PermissionActivityTest {
    private val tree = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F"

    /** Installs an app; with a folder, the app has Android/data/<pkg> on external storage. */
    private fun install(pkg: String, label: String, updated: Long, system: Boolean = false, folder: Boolean = true) {
        val info = PackageInfo().apply {
            packageName = pkg
            lastUpdateTime = updated
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                if (system) flags = ApplicationInfo.FLAG_SYSTEM
            }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
        if (folder) File(Environment.getExternalStorageDirectory(), "Android/data/$pkg").mkdirs()
    }

    private fun start(): A33PermissionActivity {
        install("com.example.camera", "Camera", 3000)
        install("com.example.notes", "Bloc", 1000)
        install("com.example.bare", "Bare", 2000, folder = false)
        install("com.example.system", "Android System", 4000, system = true)
        return Robolectric.buildActivity(A33PermissionActivity::class.java).setup().get()
    }

    /** Waits for the load on the IO dispatcher and the list hand-off on the main thread. */
    private fun A33PermissionActivity.awaitList(vararg packages: String) {
        var shown: List<String> = emptyList()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = adapter.currentList.map { (it as PermissionItem).packageName }
            if (shown == packages.toList()) return
            Thread.sleep(10)
        }
        assertEquals(packages.toList(), shown)
    }

    @Test
    fun listsUserAppsWithFolderAndNoGrant() {
        start().awaitList("com.example.notes", "com.example.camera")
    }

    @Test
    fun grantThroughFolderPickerRemovesApp() {
        val activity = start()
        activity.awaitList("com.example.notes", "com.example.camera")
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(setOf("com.example.notes"), activity.selectedPackages)

        activity.binding.doneAll.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.action)
        assertEquals(tree + "com.example.notes", request.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString())
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.parse(tree + "com.example.notes")))
        activity.awaitList("com.example.camera")
    }

    @Test
    fun searchFiltersByAppName() {
        val activity = start()
        activity.awaitList("com.example.notes", "com.example.camera")
        activity.onQueryTextChange(" CAM ")
        activity.awaitList("com.example.camera")
    }

    @Test
    fun selectAllThenInvert() {
        val activity = start()
        activity.awaitList("com.example.notes", "com.example.camera")
        shadowOf(activity).clickMenuItem(R.id.menu_select_all)
        assertEquals(setOf("com.example.camera", "com.example.notes"), activity.selectedPackages)
        assertTrue(activity.apps.all { it.checked })
        shadowOf(activity).clickMenuItem(R.id.menu_invert_selection)
        assertEquals(emptySet<String>(), activity.selectedPackages)
    }

    @Test
    fun sortDialogChipsSaveAndReload() {
        val activity = start()
        activity.awaitList("com.example.notes", "com.example.camera")
        shadowOf(activity).clickMenuItem(R.id.menu_sort)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        for (chip in listOf(R.id.package_name_chip, R.id.all_app_chip, R.id.reverse_sort_chip)) {
            dialog.findViewById<android.view.View>(chip)!!.performClick()
        }
        // The dialog's buttons get their listeners once it is shown.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        activity.awaitList("com.example.system", "com.example.notes", "com.example.camera")
        assertEquals(1, activity.appSettings.sortKey)
        assertEquals(2, activity.appSettings.appType)
        assertTrue(activity.appSettings.reverseSort)
    }

    @Test
    fun sortsAllAppsByInstalledTime() {
        AppSettings(RuntimeEnvironment.getApplication()).apply { sortKey = 2; appType = 2 }
        start().awaitList("com.example.notes", "com.example.camera", "com.example.system")
    }

    @Test
    fun helpShowsTip() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.menu_help)
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)!!
        assertEquals(activity.getString(R.string.permission_tip), message.text.toString())
    }
}
