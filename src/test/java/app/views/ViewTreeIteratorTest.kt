/*
 * Checks ViewTreeIterator and ItemSource under Robolectric. The first test builds a root holding a
 * row (a text and a frame) and a second text, then starts the iterator from the root's children.
 * It expects the same order as androidx descendants: row, its text, its frame, then the second
 * text.
 */
package app.views

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewTreeIteratorTest {
    @Test
    fun walksTheViewTreeDepthFirst() {
        val context = RuntimeEnvironment.getApplication()
        val root = FrameLayout(context)
        val row = LinearLayout(context).apply { addView(TextView(context)); addView(FrameLayout(context)) }
        root.addView(row)
        root.addView(TextView(context))
        val walked = ViewTreeIterator(root.children.iterator()).asSequence().toList()
        assertEquals(root.descendants.toList(), walked)
    }

    @Test
    fun itemSourceMapsEachItem() {
        // ItemSource hands each item to the lambda as Any, hence the cast before doubling.
        assertEquals(listOf(2, 4, 6), ItemSource(sequenceOf(1, 2, 3)) { (it as Int) * 2 }.toList())
    }
}
