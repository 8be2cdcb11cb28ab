package app.coroutines2

import android.app.Application
import app.data.AppConfigEntity
import app.data.dao.EntityWriter
import app.template.EditorViewModel
import app.work.dao.WorkSpecQueries
import com.bumptech.glide.u6e6u6d6u6e2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.galriZo.data.local.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsonCacheWriterTest {
    @After
    fun close() {
        AppDatabase.instance.close()
        AppDatabase.instance = null
    }

    @Test
    fun theBatchWriteUpdatesTheSelectedConfigs() = runBlocking {
        val editor = EditorViewModel(RuntimeEnvironment.getApplication())
        val configs = editor.repository.configDao
        u6e6u6d6u6e2.`ۦۗۜ`(configs.database, false, true, EntityWriter(configs, arrayOf(AppConfigEntity("a.app", "A", "1.0", "", "[]", true)), 1))
        val read = suspend { (u6e6u6d6u6e2.`ۦۗۜ`(configs.database, true, false, WorkSpecQueries(13)) as List<*>).map { it as AppConfigEntity } }
        val saved = read().single()
        @Suppress("UNCHECKED_CAST")
        val writer = JsonCacheWriter(editor, arrayOf(saved.copy(config = "[1]", enable = false)), false, null) as suspend CoroutineScope.() -> Unit
        launch(Dispatchers.IO, block = writer).join()
        assertEquals(listOf("[1]:false"), read().map { "${it.config}:${it.enable}" })
    }
}
