/*
 * Seeds two templates, opens MainActivity's config page and then its template sheet. It checks
 * select-all and clear-all, renaming through a dialog and deleting a row, and it reads the stored
 * names back after each change. names reads the rows on Dispatchers.IO and maps them to appName.
 * await pumps the main looper until its condition holds or five seconds pass. close drops the
 * database singleton so the next test opens a fresh one.
 */
package app.extension.config

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.ExtensionConfig
import app.data.dao.ExtensionConfigWriter
import app.extension.ExtensionModelView
import app.work.dao.WorkSpecQueries
import com.bumptech.glide.u6e6u6d6u6e2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.galriZo.data.local.db.AppDatabase
import me.galriZo.feature.main.ui.MainActivity
import me.galrizo.normal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExtensionModelFragmentTest {

    @After
    fun close() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * The read runs on IO because Room refuses queries on the main thread by default. Its untyped
     * result is cast to a list of configs.
     */
    private fun names(): List<String> = runBlocking(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        (u6e6u6d6u6e2.`ۦۗۛ`(AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()), true, false, WorkSpecQueries(19))
            as List<ExtensionConfig>).map { it.appName }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not reached" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun templatesCheckedRenamedAndDeleted() {
        val repository = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).extensionConfigDao()
        val templates = arrayOf(ExtensionConfig(0, "One", ExtensionConfig.TEMPLATE, null, false), ExtensionConfig(0, "Two", ExtensionConfig.TEMPLATE, null, false))
        // runBlocking finishes writing both templates before the activity starts, so the sheet can
        // list them.
        runBlocking { u6e6u6d6u6e2.`ۦۗۜ`(repository.database, false, true, ExtensionConfigWriter(repository, templates, 1)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ExtensionListFragment>().single()
        // Once the progress bar is no longer visible, the page has finished loading, and the menu
        // action is only taken after that.
        await { page.contentView!!.progressBar.visibility != android.view.View.VISIBLE }
        page.onOptionsItemSelected(RoboMenuItem(R.id.show_model))
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by the tag "model" it was added under, and the cast fails if the
        // fragment under that tag is of another type.
        val sheet = activity.supportFragmentManager.findFragmentByTag("model") as ExtensionModelFragment
        val view = sheet.contentView as ExtensionModelView
        val list: RecyclerView = view.recyclerView
        // Both templates must be bound as rows first, so the holders read below exist.
        await { list.childCount == 2 }
        view.checkAll.performClick()
        val adapter = list.adapter as ExtensionModelFragment.Adapter
        // checkAll sets checked on both items and clearAll unsets it on both, as currentList shows
        // after each click.
        assertEquals(listOf(true, true), adapter.currentList.map { it.checked })
        view.clearAll.performClick()
        assertEquals(listOf(false, false), adapter.currentList.map { it.checked })

        // Rename "Two" (newest first), then delete "One".
        (list.findViewHolderForAdapterPosition(0) as ExtensionModelFragment.Adapter.Holder).rename.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Breadth-first walk over the dialog's views. Each step yields the children of every
        // ViewGroup on the previous level, ifEmpty ends the sequence at a level with no children,
        // and the first EditText in that order is taken.
        val edit = generateSequence(listOf<android.view.View>(dialog.window!!.decorView)) { level ->
            level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<EditText>().first()
        edit.setText("Renamed")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The rename is stored asynchronously, so names is polled until Renamed and One are
        // present and Two is gone.
        await { names().containsAll(listOf("Renamed", "One")) && "Two" !in names() }
        (list.findViewHolderForAdapterPosition(1) as ExtensionModelFragment.Adapter.Holder).delete.performClick()
        await { "One" !in names() && "Renamed" in names() }
    }
}
