/*
 * Checks that CollectionLoader.load visits the given document tree URIs in order and hands each
 * non-empty tree's children to the callback. Here a.b holds x and c.d is empty. So the root gives
 * [a.b, c.d], the c.d tree is passed over, and the a.b tree gives [x].
 */
package app.config.store

import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.runBlocking
import run.ExternalStorageDocs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.os.Environment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CollectionLoaderTest {
    @Test
    fun passesOnTheNonEmptyTreesInOrder() {
        val app = RuntimeEnvironment.getApplication()
        ExternalStorageDocs.install(app, "a.b", false)
        File(Environment.getExternalStorageDirectory(), "Android/data/a.b/x").mkdirs()
        File(Environment.getExternalStorageDirectory(), "Android/data/c.d").mkdirs()
        val tree = ExternalStorageDocs.TREE
        val found = ArrayList<List<String>>()
        runBlocking {
            // %2F is an encoded slash, so these URIs point at the c.d and a.b folders below the
            // tree root.
            CollectionLoader.load(app, listOf(tree, "$tree%2Fc.d", "$tree%2Fa.b")) { index ->
                found.add(index.map { (it as DocumentFile).name!! }.sorted())
            }
        }
        assertEquals(listOf(listOf("a.b", "c.d"), listOf("x")), found)
    }
}
