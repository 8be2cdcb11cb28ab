/*
 * Starts ExtensionActivity with a config extra and checks two things. Its extension list takes the
 * navigation bar height on top of a 10 dp bottom padding. ManagerSupplierCallback with 0, run for
 * the manager fragment, asks for a document tree. The database singleton is closed and cleared
 * after the test.
 */
package app.extension.config

import android.content.Intent
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.ExtensionConfig
import app.hook.util.HookUtils
import me.galriZo.data.local.db.AppDatabase
import me.galriZo.feature.extension.ui.ExtensionActivity
import me.galriZo.feature.extension.ui.ManagerVBFragment
import me.galrizo.normal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerGlueTest {
    private val app = RuntimeEnvironment.getApplication()
    private val config = ExtensionConfig(0, "A", "a.app", null, false)

    @After
    fun close() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun managerKeepsTheLastRowAboveTheNavigationBarAndOpensTheAppFolder() {
        val activity = Robolectric.buildActivity(
            ExtensionActivity::class.java,
            Intent(app, ExtensionActivity::class.java).putExtra("EXTENSION_CONFIG", config)
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.extension_list)!!
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build()
        ViewCompat.dispatchApplyWindowInsets(list, insets)
        // For a 48 px bar, the expected bottom padding is 48 plus 10 dp in pixels as HookUtils.dp
        // gives them, with the fraction dropped by toInt.
        assertEquals(48 + HookUtils.dp(10f).toInt(), list.paddingBottom)

        // The manager is the first child fragment of the primary navigation fragment. The !! and
        // the cast fail if the activity's fragments are arranged differently.
        val manager = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments[0] as ManagerVBFragment
        ManagerSupplierCallback(manager, 0).invoke()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
    }
}
