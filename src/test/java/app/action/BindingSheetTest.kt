/*
 * A Robolectric test that shows a minimal binding bottom sheet over MainActivity. It checks that
 * setupView runs and that the root is padded by the bottom navigation-bar inset.
 */
package app.action

import android.os.Looper
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import me.galriZo.databinding.FragmentExtensionManagerBinding
import me.galriZo.feature.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The smallest subclass: it records whether setupView ran and adds nothing else.
 */
class ListSheet : BindingBottomSheetDialogFragment<FragmentExtensionManagerBinding>() {
    var setUp = false
    override fun setupView() {
        setUp = true
    }
}

@RunWith(RobolectricTestRunner::class)
class BindingSheetTest {
    @Test
    fun sheetShowsItsBindingAndKeepsItAboveTheNavigationBar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = ListSheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        // Idling the main looper lets the fragment transaction run, so the sheet's view and
        // binding exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.setUp)
        // The cast requires the binding's root to be a RecyclerView, and any other root fails the
        // test with ClassCastException.
        val root = sheet.binding!!.root as RecyclerView
        ViewCompat.dispatchApplyWindowInsets(root, WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 30)).build())
        // A 30 px bottom navigation-bar inset must leave a bottom padding of exactly 30.
        assertEquals(30, root.paddingBottom)
    }
}
