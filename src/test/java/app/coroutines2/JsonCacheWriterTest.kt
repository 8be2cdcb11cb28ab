/*
 * Checks that JsonCacheWriter, run as a suspend block on Dispatchers.IO, writes a changed copy of
 * a stored app config back. The test stores one config through EntityWriter, reads it back as
 * saved, and checks that the row's config and enable fields change. startWorkManager gives each
 * test its own WorkManager. close waits for the automatic backup work before closing the database
 * and clearing AppDatabase.instance.
 */
package app.coroutines2

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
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
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JsonCacheWriterTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startWorkManager() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))

    @After
    fun close() {
        // The write ends in an automatic backup, whose worker opens the database too.
        val work = WorkManager.getInstance(app)
        // This makes up to 100 checks 100 ms apart, about 10 seconds. It goes on without failing
        // if work is still pending after that.
        repeat(100) {
            if (work.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).get().isNotEmpty()) Thread.sleep(100)
        }
        WorkManagerImpl.setDelegate(null)
        AppDatabase.instance.close()
        AppDatabase.instance = null
    }

    @Test
    fun theBatchWriteUpdatesTheSelectedConfigs() = runBlocking {
        val editor = EditorViewModel(app)
        val configs = editor.repository.configDao
        u6e6u6d6u6e2.`ۦۗۜ`(configs.database, false, true, EntityWriter(configs, arrayOf(AppConfigEntity("a.app", "A", "1.0", "", "[]", true)), 1))
        // The result is cast to a list and each element to AppConfigEntity, so any other type
        // fails with ClassCastException.
        val read = suspend { (u6e6u6d6u6e2.`ۦۗۜ`(configs.database, true, false, WorkSpecQueries(13)) as List<*>).map { it as AppConfigEntity } }
        val saved = read().single()
        @Suppress("UNCHECKED_CAST")
        val writer = JsonCacheWriter(editor, arrayOf(saved.copy(config = "[1]", enable = false)), false, null) as suspend CoroutineScope.() -> Unit
        launch(Dispatchers.IO, block = writer).join()
        assertEquals(listOf("[1]:false"), read().map { "${it.config}:${it.enable}" })
    }
}
