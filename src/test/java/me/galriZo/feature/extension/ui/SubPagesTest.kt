package me.galriZo.feature.extension.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.TwoStatePreference
import androidx.recyclerview.widget.RecyclerView
import app.data.ExtensionConfig
import me.galriZo.core.ui.custom.ChipPreference
import me.galriZo.data.local.db.AppDatabase
import me.galrizo.normal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubPagesTest {
    private lateinit var activity: ExtensionActivity

    @After
    fun close() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun start() {
        activity = Robolectric.buildActivity(
            ExtensionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ExtensionActivity::class.java)
                .putExtra("EXTENSION_CONFIG", ExtensionConfig(0, "A", "a.app", null, false))
        ).setup().get()
    }

    private fun page(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    }

    private fun manager() = page() as ManagerVBFragment

    private fun open(key: String): Fragment {
        manager().openSubPage(key)
        return page()
    }

    private fun switches(fragment: PreferenceFragmentCompat): List<TwoStatePreference> {
        val found = ArrayList<TwoStatePreference>()
        fun walk(group: PreferenceGroup) {
            for (i in 0 until group.preferenceCount) {
                when (val p = group.getPreference(i)) {
                    is TwoStatePreference -> found.add(p)
                    is PreferenceGroup -> walk(p)
                }
            }
        }
        walk(fragment.preferenceScreen)
        return found
    }

    private fun latestDialog(): AlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun recordSettingsSavedFromTheBackDialog() {
        start()
        val before = manager()
        val list = activity.findViewById<RecyclerView>(R.id.extension_list)!!
        // Row 2 is the hook tip switch, row 3 the record sub-page link.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val record = page() as RecordSettingsFragment
        val switches = switches(record)
        assertEquals(3, switches.size)
        switches[0].performClick()
        assertFalse(record.isSaved())
        activity.onBackPressedDispatcher.onBackPressed()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertSame(before, manager())
        assertTrue(manager().state.recordSettings.addStack)
        assertTrue(manager().state.hookTip)
        assertTrue(manager().isModified())
    }

    @Test
    fun recordSettingsRestoredWithoutTheManagerLeaveOnBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ExtensionActivity::class.java)
            .putExtra("EXTENSION_CONFIG", ExtensionConfig(0, "A", "a.app", null, false))
        val first = Robolectric.buildActivity(ExtensionActivity::class.java, intent).setup()
        activity = first.get()
        open("record")
        val saved = android.os.Bundle()
        first.saveInstanceState(saved)
        // A new process: the activity's view models start empty, the record page comes back first.
        activity = Robolectric.buildActivity(ExtensionActivity::class.java, intent).setup(saved).get()
        assertTrue(page() is RecordSettingsFragment)
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(page() is ManagerVBFragment)
    }

    @Test
    fun clipboardKeywordIsCheckedAsARegularExpression() {
        start()
        val clipboard = open("filterClipboard_enable") as ClipboardFragment
        val binding = clipboard.showKeywordDialog()
        // An illegal pattern is reported even before a sample text is typed.
        binding.patternInput.setText("(")
        assertEquals(activity.getString(R.string.extension_clip_illegal_format), binding.formatLayout.error)
        binding.sourceInput.setText("hello")
        binding.patternInput.setText("h.l")
        assertNull(binding.formatLayout.error.takeIf { binding.formatLayout.isErrorEnabled })
        assertFalse(binding.matchLayout.isErrorEnabled)
        binding.patternInput.setText("x+")
        assertEquals(activity.getString(R.string.extension_clip_not_match), binding.matchLayout.error)
        assertFalse(clipboard.addKeyword("("))
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("x+"), clipboard.keywords)
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        assertEquals(listOf("x+"), manager().state.filterClipboard.keywords)
    }

    @Test
    fun blockDialogKeywordsAddedAndRemoved() {
        start()
        val block = open("popupConfig_blockDialog_enable") as DisableDialogFragment
        val category = block.preferenceScreen.getPreference(0) as PreferenceGroup
        category.getPreference(0).performClick()
        val dialog = latestDialog()
        findEditText(dialog.window!!.decorView).setText("Update")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("Update"), block.keywords)
        val chips = category.getPreference(1) as ChipPreference
        shadowOf(Looper.getMainLooper()).idle()
        // Bound again, the group shows each keyword once.
        block.listView.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, chips.chipGroup!!.childCount)
        (chips.chipGroup!!.getChildAt(0) as com.google.android.material.chip.Chip).performCloseIconClick()
        assertEquals(emptyList<String>(), block.keywords)
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        assertEquals(emptyList<String>(), manager().state.popupConfig.blockDialog.keywords)
    }

    private fun findEditText(view: android.view.View): android.widget.EditText =
        view as? android.widget.EditText ?: (0 until (view as android.view.ViewGroup).childCount)
            .firstNotNullOf { i -> runCatching { findEditText(view.getChildAt(i)) }.getOrNull() }

    @Test
    fun exitAndFileMonitorSwitchesSavedFromTheMenu() {
        start()
        switches(open("exitConfig_enable") as ExitFragment)[0].performClick()
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        assertTrue(manager().state.exitConfig.blockExit)
        switches(open("fileMonitor_enable") as FileMonitorFragment)[0].performClick()
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        assertTrue(manager().state.fileMonitor.recordContent)
    }

    @Test
    fun guiseSignTakesAnInstalledAppsSignature() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "b.app"
            applicationInfo = ApplicationInfo().apply { packageName = "b.app" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("abcd"))
        })
        start()
        val guise = open("signConfig_guiseSign_enable") as GuiseSignVBFragment
        guise.binding.add.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals("me.galriZo.feature.applist.ui.AppListActivity", pick.intent.component!!.className)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("packageName", "b.app"))
        assertEquals(listOf("abcd"), guise.items.map { it.signature })
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        assertEquals("b.app", manager().state.signConfig.guiseSign.items.single().packageName)
    }
}
