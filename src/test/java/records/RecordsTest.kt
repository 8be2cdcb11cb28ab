/*
 * Tests the record screens under Robolectric with rows written straight into the record database
 * by SQL. The overview fragment counts records per app or per kind, opens an app's list and
 * deletes by kind or through its context menu. The paged list marks records read or marked,
 * deletes them and saves the marked ones to a file. The detail screen shows labelled rows and
 * copies a value, and the view model turns record objects into labelled items. Helpers read each
 * row's read and mark flags back by id, and waitUntil polls while idling the main looper.
 */
package records

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import app.config.settings.ServiceLocator
import app.coroutines2.RecordDetailViewModel
import app.data.model.KindItem
import app.data.model.PackageItem
import calltrace.records.CipherMode
import calltrace.records.DetailItem
import calltrace.records.EncryptRecord
import calltrace.records.IntentExtraKind
import calltrace.records.RecordItem
import calltrace.records.RecordKind
import calltrace.records.ToastRecord
import me.galriZo.data.local.db.RecordDatabase
import me.galriZo.feature.record.ui.RecordActivity
import me.galriZo.feature.record.ui.RecordDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import recordlist.RecordViewHolder
import recordview.RecordItemLayout
import ve.MarkedRecordSaveCallback
import ve.RecordFragment
import ve.RecordSwipeCallback
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = RecordDetailViewModel(app)
    /**
     * The database singleton is expected to exist already when the test object is built.
     */
    private val db = RecordDatabase.INSTANCE!!

    @After
    fun close() {
        db.close()
        // Clearing the singleton after closing keeps later tests from using a closed database.
        RecordDatabase.INSTANCE = null
    }

    /**
     * Rows get ids 1, 2, 3 and so on in insert order, which the id-based assertions depend on.
     */
    private fun add(pkg: String, type: String, content: String = "{}", read: Int = 0, mark: Int = 0) =
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO RecordEntity (packageName, type, content, isRead, isMark) VALUES (?, ?, ?, ?, ?)",
            arrayOf(pkg, type, content, read, mark))

    /**
     * Each row as id, a colon, then isRead and isMark; for example "3:01" is record 3, unread and
     * marked.
     */
    private fun rows(): List<String> = db.openHelper.readableDatabase
        .query("SELECT id, isRead, isMark FROM RecordEntity ORDER BY id").use { c ->
            generateSequence { if (c.moveToNext()) "${c.getInt(0)}:${c.getInt(1)}${c.getInt(2)}" else null }.toList()
        }

    /**
     * The row string for one id, or null once that record is gone.
     */
    private fun row(id: Int): String? = rows().firstOrNull { it.startsWith("$id:") }

    /**
     * Up to 300 tries about 10 ms apart, idling the main looper before each check; fails when time
     * runs out.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    @Test
    fun overviewCountsPerAppAndKindOpensAndDeletes() {
        // Records 1 and 2 belong to "a" and record 3, read, to "b", so the per-app counts are a=2
        // and b=1.
        add("a", "Toast"); add("a", "Crash"); add("b", "Toast", read = 1)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RecordFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { fragment.adapter.items.size == 2 }
        assertEquals(listOf(PackageItem("a", 2), PackageItem("b", 1)), fragment.adapter.items)

        // Tap opens the app's records.
        val list = fragment.requireView() as androidx.recyclerview.widget.RecyclerView
        val row = list.getChildAt(0) as RecordItemLayout
        row.container.performClick()
        assertEquals("a", shadowOf(host).nextStartedActivity.getStringExtra("PACKAGE_NAME"))

        // Per kind, then the delete icon removes every record of that kind.
        ServiceLocator.getAppSettings().groupRecordsByType = true
        // Reloads through the fragment's coroutine helper so the new grouping setting takes
        // effect.
        RecordFragment.launchCoroutine(fragment, { RecordFragment.fetchRecords(fragment, null) }, 1)
        waitUntil { fragment.adapter.items.firstOrNull() is KindItem }
        // By kind there are two Toast records, 1 and 3 across both apps, and one Crash record, 2.
        assertEquals(listOf(KindItem(RecordKind.Toast, 2), KindItem(RecordKind.Crash, 1)), fragment.adapter.items)
        waitUntil { list.childCount == 2 }
        (list.getChildAt(0) as RecordItemLayout).delete.performClick()
        waitUntil { fragment.adapter.items.size == 1 }
        // Deleting the Toast kind removes records 1 and 3, which leaves only the unread, unmarked
        // Crash record 2.
        assertEquals(listOf("2:00"), rows())
    }

    @Test
    fun contextMenuDeletesReadAndUnmarkedRecordsOfOneApp() {
        // Record 1 is read, 2 is plain, 3 is marked, all of app "a"; record 4 is read but belongs
        // to "b".
        add("a", "Toast", read = 1); add("a", "Toast"); add("a", "Toast", mark = 1); add("b", "Toast", read = 1)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RecordFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { fragment.adapter.items.size == 2 }
        val menu = org.robolectric.fakes.RoboMenu(app)
        // RoboMenu is a Menu but not a ContextMenu, so a proxy forwards every ContextMenu call to
        // it and the items land in menu.
        val contextMenu = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(android.view.ContextMenu::class.java)) { _, m, args ->
            m.invoke(menu, *(args ?: arrayOf()))
        } as android.view.ContextMenu
        fragment.populateContextMenu(PackageItem("a", 3), contextMenu)
        (menu.getItem(0) as org.robolectric.fakes.RoboMenuItem).click()
        waitUntil { rows().size == 3 }
        // The first item removes a's read records, only record 1 here; b's read record 4 stays.
        assertEquals(listOf("2:00", "3:01", "4:10"), rows())
        (menu.getItem(1) as org.robolectric.fakes.RoboMenuItem).click()
        waitUntil { rows().size == 2 }
        // The second item removes a's unmarked records: record 2 goes and the marked record 3
        // stays.
        assertEquals(listOf("3:01", "4:10"), rows())
    }

    @Test
    fun listPagesNewestFirstMarksReadOnOpenMarksDeletesAndSavesMarked() {
        // "a" gets records 1 to 300 and "b" gets 301.
        repeat(300) { add("a", "Toast") }
        add("b", "Toast")
        val controller = Robolectric.buildActivity(RecordActivity::class.java,
            Intent(app, RecordActivity::class.java).putExtra("PACKAGE_NAME", "a")).setup()
        val activity = controller.get()
        val list = activity.binding.recyclerView
        // The first load is three pages of 90.
        waitUntil { activity.adapter.itemCount == 270 }
        // Newest first, the three pages hold records 300 down to 31.
        assertEquals((300 downTo 31).toList(), activity.adapter.snapshot().items.map { (it as RecordItem).recordId })

        // Tap: the record becomes read and its detail opens.
        waitUntil { list.childCount > 1 }
        (list.getChildAt(0) as RecordItemLayout).container.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // Child 0 is record 300; tapping it opens its detail and sets isRead, giving "300:10".
        assertEquals(300, started.getIntExtra("RECORD_ID", -1))
        waitUntil { row(300) == "300:10" }

        // Mark, then the delete button, then a swipe.
        (list.getChildAt(1) as RecordItemLayout).mark.performClick()
        // Child 1 is record 299, and the adapter's item must show the mark as well.
        waitUntil { row(299) == "299:01" }
        waitUntil { (activity.adapter.peek(1) as RecordItem?)?.marked == true }
        // A long-press marks that row's record too.
        (list.getChildAt(2) as RecordItemLayout).container.performLongClick()
        waitUntil { row(298) == "298:01" }
        (list.getChildAt(0) as RecordItemLayout).delete.performClick()
        // Deleting record 300 makes 299 the first item.
        waitUntil { row(300) == null && (activity.adapter.peek(0) as RecordItem?)?.recordId == 299 }
        // With 300 gone, position 1 is record 298; a right swipe deletes it.
        RecordSwipeCallback(activity).onSwiped(list.findViewHolderForAdapterPosition(1) as RecordViewHolder, ItemTouchHelper.RIGHT)
        waitUntil { row(298) == null }
        // 301 rows minus records 300 and 298 leaves 299.
        assertEquals(299, rows().size)

        // The marked records go to the chosen file.
        val file = File(app.filesDir, "marked.json")
        MarkedRecordSaveCallback(activity).onActivityResult(Uri.fromFile(file))
        // Waits for the closing bracket, not just for the file to exist, since it is written after
        // the save starts.
        waitUntil { file.exists() && file.readText().endsWith("]") }
        // Only record 299 is still marked, so the file holds one "{}" entry.
        assertEquals("[\n{}\n]", file.readText())
    }

    @Test
    fun detailShowsRowsOfTheRecordAndCopiesAValue() {
        // The Hex value "null" and the "null" call-stack entry have no rows: six rows in all, with
        // the parameter types joined into the method and one Call stack entry.
        add("a", "ParamReturn", """{"type":"RecordParamReturn","className":"a.B","methodName":"m","params":["int"],
            "paramValues":[{"Text":"1","Hex":"null"}],"returnValue":{"Hex":"0a"},"callStack":["a.B.m","null"]}""")
        val activity = Robolectric.buildActivity(RecordDetailActivity::class.java,
            Intent(app, RecordDetailActivity::class.java).putExtra("PACKAGE_NAME", "a").putExtra("RECORD_ID", 1)).setup().get()
        val list = activity.binding.recyclerView
        waitUntil { list.adapter!!.itemCount == 6 && list.childCount > 0 }
        val rows = (0 until list.adapter!!.itemCount).map {
            // Scrolling to each position makes its holder exist before its text is read.
            list.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle()
            (list.findViewHolderForAdapterPosition(it) as recordlist.SingleValueViewHolder).let { h -> "${h.text.text}=${h.value.text}" }
        }
        assertEquals(listOf("Type=Param and return value", "Class name=a.B", "Method=m(int)", "Param 1 (Text)=1",
            "Return value (Hex)=0a", "Call stack=a.B.m"), rows)
        (list.findViewHolderForAdapterPosition(4) as recordlist.SingleValueViewHolder).icon.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("0a", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun rowsAreLabelledByType() {
        // getInstance fills the given view model's detailItemsLiveData from the record.
        RecordDetailViewModel.getInstance(viewModel, ToastRecord(listOf("hi", "there"), "x.Y"))
        // The toast's text lines are joined with a newline into one row.
        assertEquals(listOf(DetailItem("Type", "Toast"), DetailItem("Text", "hi\nthere"), DetailItem("Call stack", "x.Y")),
            viewModel.detailItemsLiveData.value)
        // Key, IV and result labels read whole.
        RecordDetailViewModel.getInstance(viewModel, EncryptRecord("AES", CipherMode.Encrypt, mapOf(IntentExtraKind.Hex to "0a"),
            mapOf(IntentExtraKind.Hex to "0b"), mapOf(IntentExtraKind.Text to "x"), mapOf(IntentExtraKind.Base64 to "eA==")))
        assertEquals(listOf("Key (Hex)", "IV (Hex)", "Raw data (Text)", "Result (Base64)"),
            viewModel.detailItemsLiveData.value!!.drop(2).map { it.label })
    }
}
