/*
 * Robolectric tests that drive backup and restore end to end. fill puts one app config, one
 * extension config and one collection into the app database. A local or WebDAV backup is then
 * scheduled and awaited through WorkManager, clear empties the tables, and restoring the listed
 * backup must bring the same rows back. startWorkManager gives each test a fresh WorkManager.
 * close waits for the backup work that restores and config writes set off, then closes and deletes
 * the database. poll idles the main looper while it waits, so work the controllers and toasts post
 * there can run.
 */
package app.backup

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkQuery
import app.backup.ui.BackupController
import app.config.io.MessageFrame
import app.config.io.ToastUtil
import app.backup.ui.RestoreCloudItem
import app.backup.ui.RestoreItem
import app.config.settings.ServiceLocator
import app.data.AppConfigEntity
import app.data.CollectionEntity
import app.data.ExtensionConfig
import app.data.dao.EntityWriter
import app.data.dao.ExtensionConfigWriter
import app.flow.BackupScheduler
import app.template.EditorViewModel
import app.work.dao.WorkSpecQueries
import com.bumptech.glide.u6e6u6d6u6e2
import dao.CollectionEntity2
import dao.TemplateDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import me.galriZo.data.local.db.AppDatabase
import me.galriZo.feature.main.ui.MainActivity
import me.galrizo.normal.R
import re.HomeFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.io.File
import java.util.UUID
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is taken when the test instance is built, before startWorkManager runs. close later
     * closes this instance and clears AppDatabase.instance.
     */
    private val db = AppDatabase.Companion.getInstance(app)

    /** A WorkManager of this test's application, gone again after the test. */
    @Before
    fun startWorkManager() {
        // setDelegate makes WorkManager.getInstance return this instance, built on the test
        // application with the default configuration; close sets it back to null.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
    }

    @After
    fun close() {
        // The automatic backups that the restores started end first: their worker opens the
        // database too. An operation on WorkManager's serial task queue follows their enqueues.
        runBlocking { models.forEach { it.viewModelScope.coroutineContext.job.children.forEach { job -> job.join() } } }
        val work = WorkManager.getInstance(app)
        work.pruneWork().result.get()
        // This waits up to poll's 20 seconds until no work is enqueued or running, so no worker
        // still uses the database when it is closed below.
        poll { work.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).get().isEmpty() }
        WorkManagerImpl.setDelegate(null)
        // ServiceLocator is a shared instance, so the URL that useServer set is reset before the
        // next test.
        ServiceLocator.getInstance().baseUrl = ""
        AppDatabase.instance.close()
        AppDatabase.instance = null
        // Lifecycle's AndroidViewModelFactory keeps the first test's application: later view
        // models would open that application's database again.
        app.deleteDatabase("app.db")
    }

    @Test
    fun localBackupRestoresTheConfigs() {
        fill()
        // backup returns the work's UUID. await polls it until it is finished, and the state must
        // be SUCCEEDED before the tables are emptied.
        assertEquals(WorkInfo.State.SUCCEEDED, await(BackupScheduler.getInstance(app).backup(false, "local.zip")))
        clear()
        // listBackups mixes local RestoreItem rows with cloud RestoreCloudItem rows. single fails
        // the test if the name appears zero times or more than once.
        val item = BackupController.listBackups(app).filterIsInstance<RestoreItem>().single { it.name == "local.zip" }
        // The returned job is joined, and awaitRestored still polls for up to 20 seconds until the
        // rows are back.
        runBlocking { controller().handleRestoreItem(item).join() }
        awaitRestored()
    }

    @Test
    fun cloudBackupRestoresTheConfigs() {
        // useServer skips the test when no server URL is set. The random prefix keeps this run's
        // zip apart from other files on the same server.
        val name = useServer() + ".zip"
        fill()
        assertEquals(WorkInfo.State.SUCCEEDED, await(BackupScheduler.getInstance(app).backup(true, name)))
        clear()
        val item = BackupController.listBackups(app).filterIsInstance<RestoreCloudItem>().single { it.name == name }
        runBlocking { controller().handleRestoreCloudItem(item).join() }
        awaitRestored()
    }

    @Test
    fun backupsAreListedNewestFirst() {
        val run = useServer()
        val dir = BackupWorker.localDir(app)
        val names = listOf("old.zip", "new.zip", "mid.zip")
        for ((i, name) in names.withIndex()) {
            // The three files get modification times of 1 000 000, 3 000 000 and 2 000 000 ms for
            // old, new and mid. Listed newest first, they must read new, mid, old.
            File(dir, name).apply { writeText("") }.setLastModified(1_000_000L * listOf(1, 3, 2)[i])
        }
        // Two cloud backups are made a second apart. b is uploaded last, so it must be listed
        // first.
        for (name in listOf("${run}a.zip", "${run}b.zip")) {
            assertEquals(WorkInfo.State.SUCCEEDED, await(BackupScheduler.getInstance(app).backup(true, name)))
            Thread.sleep(1100) // the server's times are in seconds
        }
        val rows = BackupController.listBackups(app)
        // The filter keeps only this test's names, because the local folder and the server may
        // hold other backups.
        assertEquals(listOf("new.zip", "mid.zip", "old.zip"), rows.filterIsInstance<RestoreItem>().map { it.name }.filter { it in names })
        assertEquals(listOf("${run}b.zip", "${run}a.zip"),
            rows.filterIsInstance<RestoreCloudItem>().map { it.name }.filter { it.startsWith(run) })
    }

    @Test
    fun brokenZipRestoresNothing() {
        fill()
        // The file has a .zip name but text content. Restoring it must leave fill's config in
        // place.
        val file = File(BackupWorker.localDir(app), "broken.zip").apply { writeText("not a zip") }
        runBlocking { controller().handleRestoreItem(RestoreItem(android.net.Uri.fromFile(file), file.name, "")).join() }
        // io runs the query on Dispatchers.IO and blocks until it has the result.
        assertEquals(listOf("a.app"), io { db.appConfigDao().loadConfigs().map { it.packageName } })
    }

    @Test
    fun aConfigWriteStartsTheAutomaticBackups() {
        useServer()
        // A wrong port makes the cloud backup fail while the local one still succeeds, as the two
        // assertions below expect.
        ServiceLocator.getInstance().port = "wrong"
        val model = EditorViewModel(app).also { models += it }
        model.saveConfigs(AppConfigEntity("a.app", "A", "1", "", "[]", true))
        // localBackupWork is read with !! only once cloudBackupWork holds an id.
        poll { model.cloudBackupWork.value != null }
        assertEquals(WorkInfo.State.SUCCEEDED, await(model.localBackupWork.value!!))
        assertEquals(WorkInfo.State.FAILED, await(model.cloudBackupWork.value!!))
        // AUTO_BACKUP names the zip that the automatic local backup writes. Its custom_config.json
        // entry must mention the saved package.
        ZipFile(File(BackupWorker.localDir(app), BackupWorker.AUTO_BACKUP)).use { zip ->
            assertTrue(zip.getInputStream(zip.getEntry("custom_config.json")).reader().readText().contains("a.app"))
        }
    }

    @Test
    fun homeMenuBacksUpNowAndTellsHowItWent() {
        fill()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setup brings the activity up. Idling the main looper lets HomeFragment be added before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.onOptionsItemSelected(RoboMenuItem(R.id.menu_backup))
        // The controller's two view models are recorded so that close waits for their coroutines.
        models += BackupController.of(activity).let { listOf(it.editorModel.value, it.repositoryModel.value) }
        // poll idles the looper each round, so the toast can be shown and its label checked.
        poll { (ToastUtil.popupWindow?.contentView as MessageFrame?)?.card?.label?.text == "Backup finished" }
        val zip = BackupWorker.localDir(app).listFiles()!!.single { it.name.startsWith("backup_") }
        ZipFile(zip).use { assertEquals(3, it.size()) }
    }

    /** The loopback WebDAV server of .ci/webdav.sh (user/secret); returns a name unique to this run. */
    private fun useServer(): String {
        val url = System.getenv("WEBDAV_URL")
        // CI (.ci/run) always starts the server; elsewhere the WebDAV tests need it started by hand.
        check(url != null || System.getenv("CI") == null) { "WEBDAV_URL unset: .ci/run starts .ci/webdav.sh first" }
        // Outside CI, assumeTrue turns a missing URL into a skipped test instead of a failure.
        assumeTrue("WEBDAV_URL unset: start .ci/webdav.sh", url != null)
        // The login goes into ServiceLocator's host and port fields and the URL into baseUrl.
        // aConfigWriteStartsTheAutomaticBackups overwrites port to make the cloud backup fail.
        ServiceLocator.getInstance().host = "user"
        ServiceLocator.getInstance().port = "secret"
        ServiceLocator.getInstance().baseUrl = url
        // The result is "t" plus the first 8 UUID characters, for example t1a2b3c4d. Every name
        // this run uploads starts with it.
        return "t" + UUID.randomUUID().toString().take(8)
    }

    /**
     * The three writers put a.app into both config tables and c into the collections, which is
     * what restored() reads back afterwards.
     */
    private fun fill() = runBlocking {
        u6e6u6d6u6e2.`ۦۗۜ`(db, false, true, EntityWriter(db.appConfigDao(), arrayOf(AppConfigEntity("a.app", "A", "1", "", "[]", true)), 1))
        u6e6u6d6u6e2.`ۦۗۜ`(db, false, true, ExtensionConfigWriter(db.extensionConfigDao(), arrayOf(ExtensionConfig(0, "A", "a.app", "{}", true)), 1))
        u6e6u6d6u6e2.`ۦۗۜ`(db, false, true, CollectionEntity2(db.collectionDao() as TemplateDao, arrayOf(CollectionEntity("c", "{}", "hook")), 1))
    }

    private fun clear() = runBlocking {
        // The stored configs and extensions are read on the IO dispatcher and handed back to their
        // writers. Together with the WorkSpecQueries call, this must leave restored() empty.
        u6e6u6d6u6e2.`ۦۗۜ`(db, false, true, EntityWriter(db.appConfigDao(), db.appConfigDao().let { io { it.loadConfigs() } }.toTypedArray(), 2))
        @Suppress("UNCHECKED_CAST")
        val extensions = io { db.extensionConfigDao().loadExtensionConfigs() as List<ExtensionConfig> }
        u6e6u6d6u6e2.`ۦۗۜ`(db, false, true, ExtensionConfigWriter(db.extensionConfigDao(), extensions.toTypedArray(), 2))
        u6e6u6d6u6e2.`ۦۗۜ`(db, false, true, WorkSpecQueries(15))
        assertEquals(emptyList<String>(), restored())
    }

    private fun restored() = io {
        @Suppress("UNCHECKED_CAST")
        db.appConfigDao().loadConfigs().map { it.packageName } +
            (db.extensionConfigDao().loadExtensionConfigs() as List<ExtensionConfig>).map { it.packageName } +
            db.collectionDao().loadCollections().map { it.name }
    }

    /**
     * The order is fixed: configs, then extensions, then collection names, the same order in which
     * restored() concatenates them.
     */
    private fun awaitRestored() = poll { restored() == listOf("a.app", "a.app", "c") }

    /**
     * This holds the view models made during a test. close joins the children of each one's
     * viewModelScope job.
     */
    private val models = ArrayList<ViewModel>()

    /**
     * BackupController is a fragment. It is committed into a fresh FragmentActivity so its view
     * models exist, and those are recorded for close.
     */
    private fun controller() = BackupController().also {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(it, "backup").commitNow()
        models += listOf(it.editorModel.value, it.repositoryModel.value)
    }

    /**
     * This polls getWorkInfoById until the work is finished and returns the last state it saw. A
     * null WorkInfo just means another round.
     */
    private fun await(id: UUID): WorkInfo.State {
        var state: WorkInfo.State? = null
        poll { WorkManager.getInstance(app).getWorkInfoById(id).get()?.state?.also { state = it }?.isFinished == true }
        return state!!
    }

    /**
     * After idling the main looper, done is checked every 20 ms. Once 20 seconds have passed, the
     * call fails with "timed out".
     */
    private fun poll(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Runs block on Dispatchers.IO and blocks the calling test thread until it returns.
     */
    private fun <T> io(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }
}
