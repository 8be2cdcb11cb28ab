/*
 * Exercises ExtensionListFragment, the second page of MainActivity's ViewPager2, against the app
 * database. It covers listing and opening configs, creating a config from a picked app folder,
 * importing a config file on long press, creating a named template and the actions
 * FragmentActionInvoker runs. start seeds configs, builds the activity, drops any dialog raised at
 * launch and switches the pager to the page. await pumps the main looper until a condition holds,
 * and saved reads the stored rows back. The database file is shared across tests, so clear empties
 * it before each test and close drops the singleton after it.
 */
package app.extension.config

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.ExtensionConfig
import app.data.dao.ExtensionConfigWriter
import app.widget.OutlinedTextField
import com.bumptech.glide.u6e6u6d6u6e2
import kotlinx.coroutines.runBlocking
import me.galriZo.data.local.db.AppDatabase
import me.galriZo.feature.extension.ui.ExtensionActivity
import me.galriZo.feature.main.ui.MainActivity
import me.galrizo.normal.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import repositories.TemplateRepository
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExtensionListFragmentTest {
    /**
     * Set by start, so every test calls start before it reads activity or page.
     */
    private lateinit var activity: MainActivity
    private lateinit var page: ExtensionListFragment

    private fun start(vararg configs: ExtensionConfig) {
        val repository = TemplateRepository(RuntimeEnvironment.getApplication()).database.extensionConfigDao()
        // The configs go to the database wrapped in an ExtensionConfigWriter. runBlocking makes
        // this finish before the activity is built, so the page's first load can find them.
        runBlocking { u6e6u6d6u6e2.`ۦۗۜ`(repository.database, false, true, ExtensionConfigWriter(repository, arrayOf(*configs), 1)) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The reset keeps a dialog raised at launch from being taken later as one a test opened.
        // createTemplateKeepsTheTypedName relies on this when it expects no dialog.
        ShadowDialog.reset()
        // false skips the smooth scroll, so one idle is enough to settle the pager on page 1.
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // single fails when the page fragment is missing or appears more than once.
        page = activity.supportFragmentManager.fragments.filterIsInstance<ExtensionListFragment>().single()
    }

    private fun list() = page.contentView!!.recyclerView

    /**
     * Polls the condition with a five-second limit. When the limit passes, check throws
     * IllegalStateException("not reached"), so a missed condition fails the test instead of
     * hanging it.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not reached" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun saved(): List<ExtensionConfig> {
        @Suppress("UNCHECKED_CAST")
        return runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            u6e6u6d6u6e2.`ۦۗۛ`(AppDatabase.Companion.getInstance(activity), true, false, app.work.dao.WorkSpecQueries(19)) as List<ExtensionConfig>
        }
    }

    /**
     * Depth-first search for the first OutlinedTextField. A matching view is returned as it is.
     * Otherwise each child that is a ViewGroup is searched in order, and runCatching turns a
     * branch with no field into null so firstNotNullOf moves on to the next child. If no branch
     * matches, firstNotNullOf throws NoSuchElementException.
     */
    private fun find(view: android.view.View): OutlinedTextField =
        view as? OutlinedTextField ?: (0 until (view as android.view.ViewGroup).childCount)
            .firstNotNullOf { i -> (view.getChildAt(i) as? android.view.ViewGroup)?.let { runCatching { find(it) }.getOrNull() } }

    /** Rows an earlier test left in the shared database file are cleared first. */
    @Before
    fun clear() {
        // Room's clearAllTables refuses to run on the main thread, hence the IO dispatcher.
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).clearAllTables()
        }
    }

    @After
    fun close() {
        // Closing and nulling the singleton makes the next test's getInstance build a new database
        // instead of reusing a closed one.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun listsEnabledConfigsAndOpensOne() {
        start(ExtensionConfig(0, "A", "a.app", "{}", true), ExtensionConfig(0, "T", ExtensionConfig.TEMPLATE, null, false))
        // Of the two seeded rows, only the enabled app config is expected. The wait asks for both
        // one adapter item and one bound child, so the click lands on a laid-out row.
        await { list().adapter!!.itemCount == 1 && list().childCount == 1 }
        list().getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ExtensionActivity::class.java.name, intent.component!!.className)
        assertEquals("a.app", intent.getParcelableExtra("EXTENSION_CONFIG", ExtensionConfig::class.java)!!.packageName)
        // A config that already exists opens with the edit flag true.
        assertTrue(intent.getBooleanExtra("EXTENSION_CONFIG_EDIT", false))
    }

    @Test
    fun pickedAppFolderOpensANewConfig() {
        start(ExtensionConfig(0, "A", "a.app", "{}", true))
        page.contentView!!.addConfig.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // startActivityForResult also records the intent as a plain started activity. It is
        // consumed here so the later nextStartedActivity returns the ExtensionActivity intent.
        assertEquals(picker.intent, shadowOf(activity).nextStartedActivity)
        // Unescaped, the tree id is primary:Android/data/b.app. The expected package b.app is the
        // last segment of that path.
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fb.app")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        // The activity start may come only after posted work runs, so the looper is pumped until
        // one is recorded.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ExtensionActivity::class.java.name, intent.component!!.className)
        assertEquals("b.app", intent.getParcelableExtra("EXTENSION_CONFIG", ExtensionConfig::class.java)!!.packageName)
        // A config made from a picked folder opens with edit false. Reading the extra with a
        // default of true makes a missing extra fail this check.
        assertFalse(intent.getBooleanExtra("EXTENSION_CONFIG_EDIT", true))
    }

    @Test
    fun longPressImportsAConfigFile() {
        start(ExtensionConfig(0, "A", "a.app", "{}", true))
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "import.json")
        // The import is checked by package name, app name and config, not by the id 7 it carries.
        // The config value is a JSON string with escaped quotes.
        file.writeText("""[{"id":7,"appName":"B","packageName":"b.app","config":"{\"all\":true}","enable":true}]""")
        // A long press asks for a single document, where a tap asks for a tree.
        page.contentView!!.addConfig.performLongClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The imported row may be stored after the result is delivered, so saved is polled.
        await { saved().any { it.packageName == "b.app" } }
        val imported = saved().single { it.packageName == "b.app" }
        assertEquals("B" to "{\"all\":true}", imported.appName to imported.config)
    }

    @Test
    fun createTemplateKeepsTheTypedName() {
        start()
        // With nothing stored, show_model raises no dialog. The reset in start keeps launch
        // dialogs out of this check.
        page.onOptionsItemSelected(RoboMenuItem(R.id.show_model))
        assertTrue(ShadowDialog.getLatestDialog() == null)
        page.onOptionsItemSelected(RoboMenuItem(R.id.create_model))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The name field is found before the first click so the same field can be filled after the
        // blank attempt.
        val field = find(dialog.window!!.decorView)
        // A blank name keeps the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        field.editText.setText("Mine")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A non-blank name closes the dialog and starts ExtensionActivity with a new config. That
        // config takes the typed name as its appName and has mode MODE_TEMPLATE.
        assertFalse(dialog.isShowing)
        val config = shadowOf(activity).nextStartedActivity.getParcelableExtra("EXTENSION_CONFIG", ExtensionConfig::class.java)!!
        assertEquals("Mine", config.appName)
        assertEquals(ExtensionConfig.MODE_TEMPLATE, config.mode)
    }

    @Test
    fun invokerOpensTheDataFolderAndTheTappedConfig() {
        start()
        // As the asserts show, invoking with 0 starts the tree picker, while invoking with 3
        // returns the page's DialogCallbacks instead of starting anything.
        FragmentActionInvoker(page, 0).invoke()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).nextStartedActivityForResult.intent.action)
        val callbacks = FragmentActionInvoker(page, 3).invoke() as dialog.DialogCallbacks
        // A tapped config opens ExtensionActivity even when its config is null and it is disabled.
        callbacks.onExtensionClick(ExtensionConfig(0, "A", "a.app", null, false))
        assertEquals(ExtensionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
