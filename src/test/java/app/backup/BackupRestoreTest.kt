package app.backup

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.backup.ui.BackupController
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
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import me.galriZo.data.local.db.AppDatabase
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
import java.io.File
import java.util.UUID
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.Companion.getInstance(app)

    /** Starts WorkManager as the app's manifest does: through androidx.startup's provider. */
    @Before
    fun startWorkManager() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "me.galrizo.normal.androidx-startup")
    }

    @After
    fun close() {
        ServiceLocator.getInstance().baseUrl = ""
        AppDatabase.instance.close()
        AppDatabase.instance = null
    }

    @Test
    fun localBackupRestoresTheConfigs() {
        fill()
        assertEquals(WorkInfo.State.SUCCEEDED, await(BackupScheduler.getInstance(app).backup(false, "local.zip")))
        clear()
        val item = BackupController.listBackups(app).filterIsInstance<RestoreItem>().single { it.name == "local.zip" }
        runBlocking { controller().handleRestoreItem(item).join() }
        awaitRestored()
    }

    @Test
    fun cloudBackupRestoresTheConfigs() {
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
            File(dir, name).apply { writeText("") }.setLastModified(1_000_000L * listOf(1, 3, 2)[i])
        }
        for (name in listOf("${run}a.zip", "${run}b.zip")) {
            assertEquals(WorkInfo.State.SUCCEEDED, await(BackupScheduler.getInstance(app).backup(true, name)))
            Thread.sleep(1100) // the server's times are in seconds
        }
        val rows = BackupController.listBackups(app)
        assertEquals(listOf("new.zip", "mid.zip", "old.zip"), rows.filterIsInstance<RestoreItem>().map { it.name }.filter { it in names })
        assertEquals(listOf("${run}b.zip", "${run}a.zip"),
            rows.filterIsInstance<RestoreCloudItem>().map { it.name }.filter { it.startsWith(run) })
    }

    @Test
    fun brokenZipRestoresNothing() {
        fill()
        val file = File(BackupWorker.localDir(app), "broken.zip").apply { writeText("not a zip") }
        runBlocking { controller().handleRestoreItem(RestoreItem(android.net.Uri.fromFile(file), file.name, "")).join() }
        assertEquals(listOf("a.app"), io { db.backupStateSwitchMap().loadConfigs().map { it.packageName } })
    }

    @Test
    fun aConfigWriteStartsTheAutomaticBackups() {
        useServer()
        ServiceLocator.getInstance().port = "wrong"
        val model = EditorViewModel(app)
        model.saveConfigs(AppConfigEntity("a.app", "A", "1", "", "[]", true))
        poll { model.secondaryLiveData.value != null }
        assertEquals(WorkInfo.State.SUCCEEDED, await(model.primaryLiveData.value!!))
        assertEquals(WorkInfo.State.FAILED, await(model.secondaryLiveData.value!!))
        ZipFile(File(BackupWorker.localDir(app), BackupWorker.AUTO_BACKUP)).use { zip ->
            assertTrue(zip.getInputStream(zip.getEntry("custom_config.json")).reader().readText().contains("a.app"))
        }
    }

    /** The loopback WebDAV server of .ci/webdav.sh (user/secret); returns a name unique to this run. */
    private fun useServer(): String {
        val url = System.getenv("WEBDAV_URL")
        assumeTrue("WEBDAV_URL unset: start .ci/webdav.sh", url != null)
        ServiceLocator.getInstance().host = "user"
        ServiceLocator.getInstance().port = "secret"
        ServiceLocator.getInstance().baseUrl = url
        return "t" + UUID.randomUUID().toString().take(8)
    }

    private fun fill() = runBlocking {
        u6e6u6d6u6e2.`ۦۗۜ`(db, false, true, EntityWriter(db.backupStateSwitchMap(), arrayOf(AppConfigEntity("a.app", "A", "1", "", "[]", true)), 1))
        u6e6u6d6u6e2.`ۦۗۜ`(db, false, true, ExtensionConfigWriter(db.recordRepository(), arrayOf(ExtensionConfig(0, "A", "a.app", "{}", true)), 1))
        u6e6u6d6u6e2.`ۦۗۜ`(db, false, true, CollectionEntity2(db.configDao() as TemplateDao, arrayOf(CollectionEntity("c", "{}", "hook")), 1))
    }

    private fun clear() = runBlocking {
        u6e6u6d6u6e2.`ۦۗۜ`(db, false, true, EntityWriter(db.backupStateSwitchMap(), db.backupStateSwitchMap().let { io { it.loadConfigs() } }.toTypedArray(), 2))
        @Suppress("UNCHECKED_CAST")
        val extensions = io { db.recordRepository().loadRecords() as List<ExtensionConfig> }
        u6e6u6d6u6e2.`ۦۗۜ`(db, false, true, ExtensionConfigWriter(db.recordRepository(), extensions.toTypedArray(), 2))
        u6e6u6d6u6e2.`ۦۗۜ`(db, false, true, WorkSpecQueries(15))
        assertEquals(emptyList<String>(), restored())
    }

    private fun restored() = io {
        @Suppress("UNCHECKED_CAST")
        db.backupStateSwitchMap().loadConfigs().map { it.packageName } +
            (db.recordRepository().loadRecords() as List<ExtensionConfig>).map { it.packageName } +
            db.configDao().loadCollections().map { it.name }
    }

    private fun awaitRestored() = poll { restored() == listOf("a.app", "a.app", "c") }

    private fun controller() = BackupController().also {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(it, "backup").commitNow()
    }

    private fun await(id: UUID): WorkInfo.State {
        var state: WorkInfo.State? = null
        poll { WorkManager.getInstance(app).getWorkInfoById(id).get()?.state?.also { state = it }?.isFinished == true }
        return state!!
    }

    private fun poll(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun <T> io(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }
}
