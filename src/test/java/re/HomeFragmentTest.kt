/*
 * Drives the config list screen of MainActivity under Robolectric, with configs written straight
 * into the database. Each test inserts rows, starts the activity, and waits for the HomeFragment
 * list to show them. It then works the search view, item menus, delete and undo, drag sort, import
 * and export, and checks started intents, the clipboard, dialogs, files and the list. Waiting is
 * done by polling with the main looper idled between tries, since the list updates after
 * background work. The database singleton is closed and cleared after each test.
 */
package re

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import app.config.io.ToastUtil
import app.config.listeners.ConfigHolder
import app.config.store.ConfigFileStore
import app.data.AppConfigEntity
import app.data.dao.EntityWriter
import com.bumptech.glide.u6e6u6d6u6e2
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import me.galriZo.data.local.db.AppDatabase
import me.galriZo.feature.config.ui.ConfigActivity
import me.galriZo.feature.main.ui.MainActivity
import me.galrizo.normal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import repositories.TemplateRepository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val a = AppConfigEntity("a.app", "Alpha", "1", "", "[]", true)
    private val b = AppConfigEntity("b.app", "Beta", "1", "", "[]", true)
    private lateinit var activity: MainActivity
    private lateinit var home: HomeFragment

    private fun insert(vararg configs: AppConfigEntity) {
        val dao = TemplateRepository(org.robolectric.RuntimeEnvironment.getApplication()).configDao
        // The rows are written before start builds the activity, so its first load already
        // contains them.
        runBlocking { u6e6u6d6u6e2.`ۦۗۜ`(dao.database, false, true, EntityWriter(dao, arrayOf(*configs), 1)) }
    }

    private fun start(vararg configs: AppConfigEntity) {
        insert(*configs)
        // setup takes the activity through create, start and resume; idling then runs the posted
        // work.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The start's Android 13 tip is not what these tests look at.
        ShadowDialog.reset()
        // single fails unless exactly one HomeFragment is attached.
        home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The list shows the most recently inserted config first, so start(a, b) waits for [b.app,
        // a.app].
        await { shown() == configs.reversed().map { it.packageName } }
    }

    @After
    fun close() {
        // Closes the shared database and clears the singleton so no later test reuses a closed
        // instance.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Polls done for up to five seconds, running queued main-looper work between tries; on timeout
     * the failure message includes the package names shown.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; list: ${shown()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Lets the list's background diff land. */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Package names of the adapter's current list, in display order.
     */
    private fun shown() = home.navigationMenuItems.currentList.map { it.config.packageName }

    /**
     * A RecyclerView makes no view holders until it is measured and laid out, so a 1000 by 2000
     * layout is forced first; the !! fails if the position has no holder.
     */
    private fun row(position: Int): View {
        home.binding.list.measure(0, 0)
        home.binding.list.layout(0, 0, 1000, 2000)
        return home.binding.list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun search(text: String) {
        // The search view sits in the options menu, so the fragment inflates that menu into a
        // throwaway PopupMenu's menu to reach it.
        val menu = PopupMenu(activity, home.binding.list).menu
        home.onCreateOptionsMenu(menu, activity.menuInflater)
        (menu.findItem(R.id.app_bar_search).actionView as SearchView).setQuery(text, false)
    }

    /**
     * Text of the first item of the primary clip; fails if nothing has been copied.
     */
    private fun clip() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun listsConfigsAndSearchMatchesCaseSensitively() {
        start(a, b)
        // "Beta" matches b's label and "a." matches only a's package name, while lower-case "beta"
        // matches nothing, so matching is case-sensitive.
        search("Beta")
        await { shown() == listOf("b.app") }
        search("a.")
        await { shown() == listOf("a.app") }
        search("beta")
        await { shown().isEmpty() }
        // An empty query brings back the full list, newest first.
        search("")
        await { shown() == listOf("b.app", "a.app") }
    }

    @Test
    fun addStartsTheEditorAndTapOpensTheConfig() {
        start(a)
        // The add button starts ConfigActivity with no config bundle.
        home.binding.addConfig.performClick()
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(ConfigActivity::class.java.name, add.component!!.className)
        assertNull(add.getBundleExtra("bundle"))
        row(0).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        val bundle = edit.getBundleExtra("bundle")!!
        // The bundle must use the app's class loader before an AppConfigEntity can be read from
        // it.
        bundle.classLoader = AppConfigEntity::class.java.classLoader
        assertEquals("a.app", (bundle.getParcelable<AppConfigEntity>("appConfig"))!!.packageName)
    }

    @Test
    fun itemMenuOpensAppDetailsAndCopiesTheConfig() {
        start(a, b)
        // Position 1 is a.app, since the list is newest first; the long-press records it as the
        // item menu's config.
        row(1).performLongClick()
        assertEquals("a.app", home.configOfItemMenu.packageName)
        home.onContextItemSelected(RoboMenuItem(R.id.menu_force_stop))
        val details = shadowOf(activity).nextStartedActivity
        // The force-stop item opens the system app details screen for the chosen package.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.action)
        assertEquals("package:a.app", details.dataString)
        home.onContextItemSelected(RoboMenuItem(R.id.menu_copy_config))
        // The copy item puts the config on the clipboard as JSON that decodes back to the same
        // entity.
        assertEquals(home.configOfItemMenu, Json.decodeFromString<AppConfigEntity>(clip()))
    }

    @Test
    fun deleteKeepsACopyUndoPutsItBackAndTheTimeoutDeletesTheConfigItWasFor() {
        start(a, b)
        row(1).performLongClick()
        home.onContextItemSelected(RoboMenuItem(R.id.menu_delete_config))
        // Deleting first keeps a copy of the config in a file named after its package.
        val kept = ConfigFileStore.deletedFile("a.app")
        assertTrue(kept.exists())
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        // Undo removes the kept copy and puts a.app back in its place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(kept.exists())
        assertEquals(listOf("b.app", "a.app"), shown())

        // The item menu still holds a.app from the first long-press, so this deletes it again.
        home.onContextItemSelected(RoboMenuItem(R.id.menu_delete_config))
        // Another item's menu opens before the snackbar times out.
        row(0).performLongClick()
        // After the four seconds the deletion lands on a.app, the config it was started for, even
        // though b.app's menu has opened since; b.app stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        await { shown() == listOf("b.app") }
    }

    @Test
    fun aChangeOfTheStoredConfigsLeavesSortModeWithTheMenuButton() {
        start(a, b)
        row(0).performLongClick()
        // Drag sort mode starts from the item menu.
        home.onContextItemSelected(RoboMenuItem(R.id.menu_drag_sort))
        // A config written straight to the database changes the stored list while sort mode is on.
        insert(b.copy(packageName = "c.app"))
        await { home.allConfigs.size == 3 }
        assertFalse(home.dragSortEnabled)
        assertEquals(View.VISIBLE, home.binding.fabMenu.visibility)
    }

    @Test
    fun aRecreatedViewTakesTheListAndTheGoneViewNoLonger() {
        start(a)
        // Detaching destroys the fragment's view while the fragment object stays.
        activity.supportFragmentManager.beginTransaction().detach(home).commitNow()
        insert(b)
        // Another observer of the same table sees the change first.
        val seen = TemplateRepository(activity).configDao.getAllConfigs()
        var rows = 0
        seen.observe(activity) { rows = it.size }
        await { rows == 2 }
        // Gives any update that reaches the detached fragment time to show, so the next assertion
        // would catch it.
        settle()
        assertEquals(listOf("a.app"), shown())
        // Attaching again builds a new view, which then takes the current list with both configs.
        activity.supportFragmentManager.beginTransaction().attach(home).commitNow()
        await { shown() == listOf("b.app", "a.app") }
    }

    @Test
    fun dragSortIsRefusedWhileSearchingAndSavesTheNewOrder() {
        start(a, b)
        row(0).performLongClick()
        // With a search active, the sort item is refused: sort mode stays off and a toast is
        // shown.
        search("Alpha")
        home.onContextItemSelected(RoboMenuItem(R.id.menu_drag_sort))
        assertFalse(home.dragSortEnabled)
        assertTrue(ToastUtil.popupWindow.isShowing)
        search("")
        await { shown().size == 2 }
        // With the search cleared, sort mode shows the dismiss button, hides the menu button and
        // flags every item as being in sort mode.
        home.onContextItemSelected(RoboMenuItem(R.id.menu_drag_sort))
        assertEquals(View.VISIBLE, home.binding.btnDismissDragSort.visibility)
        assertEquals(View.GONE, home.binding.fabMenu.visibility)
        await { home.navigationMenuItems.currentList.all { it.sortMode } }
        val list = home.binding.list
        row(0)
        // Moving position 0 onto position 1 swaps b.app and a.app.
        DragSortCallback(home).onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        // The move shows at once.
        await { row(0).findViewById<android.widget.TextView>(R.id.config_package_name).text == "a.app" }
        // Leaving sort mode brings back the menu button and keeps the new order a.app, b.app.
        home.binding.btnDismissDragSort.performClick()
        assertEquals(View.VISIBLE, home.binding.fabMenu.visibility)
        await { shown() == listOf("a.app", "b.app") }
    }

    @Test
    fun importsAPastedListThroughTheDialogAndABackupAndRefusesABrokenList() {
        start(a)
        home.binding.btnImport.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val paste = ShadowDialog.getLatestDialog() as AlertDialog
        // The pasted list is plain JSON of entities; id 7 is only part of the pasted text.
        val list = Json.encodeToString(listOf(b.copy(id = 7)))
        findEdit(paste.window!!.decorView)!!.setText(list)
        // Confirming the paste opens a ConfigHolder dialog, whose confirm button does the import.
        paste.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val holder = activity.supportFragmentManager.fragments.filterIsInstance<ConfigHolder>().single()
        holder.dialog!!.findViewById<View>(R.id.confirm)!!.performClick()
        await { shown() == listOf("b.app", "a.app") }

        // An object holding the list under custom_config imports too, and the list updates without
        // a click on any ConfigHolder dialog.
        home.importConfigs("{\"custom_config\":" + Json.encodeToString(listOf(a.copy(packageName = "c.app", id = 9))) + "}")
        await { shown() == listOf("c.app", "b.app", "a.app") }

        // Malformed JSON opens no ConfigHolder and shows a toast instead.
        home.importConfigs("[{\"packageName\":1]")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is ConfigHolder })
        assertTrue(ToastUtil.popupWindow.isShowing)
    }

    /**
     * Depth-first search of the view tree for the first EditText.
     */
    private fun findEdit(view: View): android.widget.EditText? = when (view) {
        is android.widget.EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun exportsAllAsJsonAndAsAQrCode() {
        start(a, b)
        home.binding.btnExport.performClick()
        // The export button copies all configs as a JSON list in display order; ids are set to 0
        // before comparing with a and b.
        assertEquals(listOf(b, a), Json.decodeFromString<List<AppConfigEntity>>(clip()).map { it.copy(id = 0) })
        home.binding.btnExportAll.performClick()
        await { ShadowDialog.getLatestDialog() != null }
        // The QR dialog's image must decode to the same text that the export button copied.
        val image = findImage(ShadowDialog.getLatestDialog().window!!.decorView)!!
        val bitmap: Bitmap = (image.drawable as BitmapDrawable).bitmap
        assertEquals(clip(), readQrCode(bitmap))
    }

    /**
     * Depth-first search for the first ImageView that holds a BitmapDrawable.
     */
    private fun findImage(view: View): ImageView? = when (view) {
        is ImageView -> view.takeIf { it.drawable is BitmapDrawable }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findImage(view.getChildAt(it)) }
        else -> null
    }
}
