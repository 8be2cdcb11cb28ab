/*
 * Exercises the app database through TemplateRepository under Robolectric: app configs, extension
 * configs with their template rows, and collections. Each test observes a LiveData list with
 * observeForever and turns every emission into compact strings. It then writes through the
 * u6e6u6d6u6e2.`ۦۗۜ` call or a view model, and polls with awaitLiveData until the latest emission
 * matches. After every test the AppDatabase.instance singleton is closed and cleared, so no open
 * instance carries over.
 */
package data

import android.app.Application
import android.os.Looper
import app.data.AppConfigEntity
import app.data.CollectionEntity
import app.data.ExtensionConfig
import app.data.dao.EntityWriter
import app.data.dao.ExtensionConfigWriter
import app.template.EditorViewModel
import app.template.RepositoryViewModel
import app.work.dao.WorkSpecQueries
import com.bumptech.glide.u6e6u6d6u6e2
import dao.CollectionEntity2
import dao.TemplateDao
import kotlinx.coroutines.runBlocking
import me.galriZo.data.local.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repositories.TemplateRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own repository.
     */
    private val repository = TemplateRepository(RuntimeEnvironment.getApplication())

    @After
    fun close() {
        AppDatabase.instance.close()
        AppDatabase.instance = null
    }

    @Test
    fun configsSavedListedUpdatedAndDeleted() = runBlocking {
        val configs = repository.configDao
        val seen = ArrayList<List<String>>()
        // Every emission is kept, so a test can wait for the last one instead of counting
        // deliveries.
        configs.getAllConfigs().observeForever { list -> seen.add(list.map { "${it.id}:${it.packageName}:${it.config}" }) }
        // The local helper fixes the database and the false, true flag pair for all three writes;
        // only the kind and the entities vary.
        suspend fun write(kind: Int, vararg entities: AppConfigEntity) =
            u6e6u6d6u6e2.`ۦۗۜ`(configs.database, false, true, EntityWriter(configs, arrayOf(*entities), kind))
        write(1, AppConfigEntity("a.app", "A", "1.0", "", "[]", true), AppConfigEntity("b.app", "B", "2.0", "", "[]", false))
        @Suppress("UNCHECKED_CAST")
        val saved = u6e6u6d6u6e2.`ۦۗۜ`(configs.database, true, false, WorkSpecQueries(13)) as List<AppConfigEntity>
        assertEquals(listOf("b.app", "a.app"), saved.map { it.packageName })
        // Given the order checked above, saved[1] is a.app; copy changes only its config.
        write(0, saved[1].copy(config = "[1]"))
        // saved[0] is b.app. After these three writes the list must hold only a.app, still id 1,
        // with config [1], so b.app is gone and a.app was changed in place.
        write(2, saved[0])
        // LiveData delivers on the main looper, which Robolectric runs only when idled;
        // awaitLiveData does that.
        awaitLiveData { seen.lastOrNull() == listOf("1:a.app:[1]") }
    }

    @Test
    fun extensionConfigsAndTemplates() = runBlocking {
        val extensions = repository.database.extensionConfigDao()
        val seen = ArrayList<List<String>>()
        repository.getExtensionConfigByLiveData().observeForever { list -> seen.add(list.map { "${it.packageName}:${it.mode}:${it.readJson()}" }) }
        val template = ExtensionConfig(0, "t", ExtensionConfig.TEMPLATE, null, false)
        u6e6u6d6u6e2.`ۦۗۜ`(extensions.database, false, true,
            ExtensionConfigWriter(extensions, arrayOf(template, ExtensionConfig(0, "A", "a.app", "{}", true)), 1))
        // a.app comes before the template although the template was written first, so the list is
        // not in insertion order. The template's null config reads back as an empty string, not
        // "null".
        awaitLiveData { seen.lastOrNull() == listOf("a.app:0:{}", "${ExtensionConfig.TEMPLATE}:1:") }
        // Deletes the template rows.
        u6e6u6d6u6e2.`ۦۗۜ`(extensions.database, false, true, WorkSpecQueries(18))
        awaitLiveData { seen.lastOrNull() == listOf("a.app:0:{}") }
        // The wait below expects an empty list afterwards, so syncExtensions, given a config for
        // a.app, clears the a.app row.
        EditorViewModel(RuntimeEnvironment.getApplication()).syncExtensions(ExtensionConfig(2, "A", "a.app", "{}", true))
        awaitLiveData { seen.lastOrNull() == emptyList<String>() }
    }

    @Test
    fun collectionsUpdatedThroughTheRepositoryViewModel() = runBlocking {
        // The cast expects repository.dao to be a TemplateDao, which offers getAllCollections and
        // the db handle.
        val collections = repository.dao as TemplateDao
        val seen = ArrayList<List<String>>()
        collections.getAllCollections().observeForever { list -> seen.add(list.map { "${it.id}:${it.name}:${it.config}" }) }
        // Stores collection a; the first expected string shows it gets id 1.
        u6e6u6d6u6e2.`ۦۗۜ`(collections.db, false, true, CollectionEntity2(collections, arrayOf(CollectionEntity("a", "{}", "hook")), 1))
        awaitLiveData { seen.lastOrNull() == listOf("1:a:{}") }
        // This passes id 1 with name b, and the list must end with the single entry 1:b, so row 1
        // is overwritten instead of a second row being added.
        RepositoryViewModel(RuntimeEnvironment.getApplication()).preloadCollections(CollectionEntity("b", "{\"x\":1}", "hook", 1))
        awaitLiveData { seen.lastOrNull() == listOf("1:b:{\"x\":1}") }
    }

    /**
     * Polls for up to five seconds. Each round checks done and fails with "no matching value" once
     * past the deadline. It then runs the main looper's queued tasks so LiveData can deliver, and
     * sleeps 10 ms so background writes can progress.
     */
    private fun awaitLiveData(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no matching value" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
