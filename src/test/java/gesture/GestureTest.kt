/*
 * Checks that DispatchTask and GestureDispatchTask objects, invoked as two-argument functions, run
 * the composable content they hold with the values they were built with. Each test builds the
 * tasks inside compose and hands them to run. run casts the task and calls it with a
 * runtime.Composer wrapping the current composer and 0. The tests then check the arguments the
 * lambdas received, the theme and saved-state values the content read, or the texts shown on
 * screen.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package gesture

import android.view.MotionEvent
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.graphics.Color
import animation.LazyAnimationHost
import app.state.Key
import dex.ClassInfo
import dex.ClassNode
import list.ListItemHolder
import me.galriZo.feature.dexbrowser.ui.PackageTreeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PrefsStore
import testing.compose
import testing.texts
import theme.DimensionValues
import theme.LabelStyles
import theme.ThemeColors

@RunWith(RobolectricTestRunner::class)
class GestureTest {
    /**
     * Every holder is built with the same 1 and true; only the wrapped lambda varies.
     */
    private fun holder(block: Any) = ComposableLambdaHolder(1, block, true)

    @Composable
    private fun run(task: Any) {
        // The cast is unchecked, so a task that is not a two-argument function fails here with
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (task as (Any?, Any?) -> Any?).invoke(runtime.Composer(currentComposer), 0)
    }

    @Test
    fun intRefShowsElementAndIdentityHash() {
        // IntRef prints its element, then @ and the hexadecimal hashCode, so the expected string
        // is built from the same object's hashCode.
        val ref = IntRef()
        ref.element = 7
        assertEquals("IntRef(element = 7)@" + ref.hashCode().toString(16), ref.toString())
    }

    @Test
    fun restartsComposableLambdasWithTheirArguments() {
        val seen = mutableListOf<Any?>()
        val store = object : PrefsStore {}
        // Only the event's identity matters, since seen is compared with it by equality.
        val event = MotionEvent.obtain(0, 0, 0, 1f, 2f, 0)
        compose {
            // The lambdas take the composer and an int last; only the leading arguments are
            // recorded.
            run(DispatchTask(holder { a: Any?, b: Any?, _: Composer, _: Int -> seen.addAll(listOf(a, b)) }, "a", 2, 0))
            run(GestureDispatchTask(holder { a: Any?, b: Any?, c: Any?, _: Composer, _: Int -> seen.addAll(listOf(a, b, c)) },
                "x", store, event, 0))
        }
        // The order follows the two runs: DispatchTask's two values, then GestureDispatchTask's
        // three.
        assertEquals(listOf("a", 2, "x", store, event), seen)
    }

    @Test
    fun restartsTheThemeAndSavedStateProviders() {
        val colors = lightColorScheme(primary = Color.Red)
        var primary: Color? = null
        val saved = mutableListOf<Int>()
        val themed: @Composable () -> Unit = { primary = MaterialTheme.colorScheme.primary }
        val counter: @Composable () -> Unit = { saved += rememberSaveable { saved.size } }
        compose {
            // The three providers and the holder go to one GestureDispatchTask, and the themed
            // content reading red as its primary color shows the scheme reached it.
            run(GestureDispatchTask(DimensionValues(colors), ThemeColors(Shapes()), LabelStyles(Typography()), holder(themed), 0))
            val states = rememberSaveableStateHolder()
            // Each counter's rememberSaveable stores the list size at its first composition, so
            // the first adds 0 and the second 1; a second composition of either would add another
            // value.
            run(DispatchTask(Key(states), "k1", holder(counter), 0, 1))
            run(DispatchTask(LazyAnimationHost(states), "k2", holder(counter), 0, 3))
        }
        assertEquals(Color.Red, primary)
        assertEquals(listOf(0, 1), saved)
    }

    @Test
    fun restartsLazyItemsAndTheClassMemberList() {
        val items = object : LazyLayoutItemProvider {
            override val itemCount = 3

            @Composable
            override fun Item(index: Int, key: Any) = Text("item $index $key")
        }
        // ClassInfo holds one ClassNode named count, and with the mutableStateOf(true) argument
        // its member name is expected among the shown texts.
        val node = ClassInfo("Foo", arrayListOf(ClassNode("Foo", "count", "int", false)), arrayListOf(), mutableStateOf(true))
        val model = PackageTreeViewModel(RuntimeEnvironment.getApplication())
        val activity = compose {
            // Index 2 and key "two" must reach the provider's Item, which shows "item 2 two".
            run(DispatchTask(ListItemHolder(items), rememberSaveableStateHolder(), 2, "two", 0))
            run(DispatchTask(node, 1, model, "Foo", 0))
        }
        // containsAll leaves room for other texts on screen.
        assertTrue(texts(activity).containsAll(listOf("item 2 two", "count")))
    }
}
