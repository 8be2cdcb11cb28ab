/*
 * Checks that a PaddingInsetsListener built with the list and 0 sets a RecyclerView's padding from
 * the navigation bar insets it receives. A list that starts at 5 px on every side ends at 0, 0, 0,
 * 40 after a 40 px bottom bar.
 */
package app.dispatch

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaddingInsetsListenerTest {
    @Test
    fun listIsPaddedByTheNavigationBar() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        // The 5 px start shows that the listener replaces the old padding rather than adding to
        // it, since the left padding falls to 0.
        list.setPadding(5, 5, 5, 5)
        ViewCompat.setOnApplyWindowInsetsListener(list, PaddingInsetsListener(list, 0))
        ViewCompat.dispatchApplyWindowInsets(list, WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 40)).build())
        assertEquals(listOf(0, 0, 0, 40), listOf(list.paddingLeft, list.paddingTop, list.paddingRight, list.paddingBottom))
    }
}
