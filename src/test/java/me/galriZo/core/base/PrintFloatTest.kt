package me.galriZo.core.base

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManagerImpl
import androidx.viewpager2.widget.ViewPager2
import app.config.io.MessageFrame
import app.config.io.ToastUtil
import me.galriZo.feature.main.ui.MainActivity
import me.galrizo.normal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** The print float window from the extensions page's menu. */
@RunWith(RobolectricTestRunner::class)
class PrintFloatTest {
    private fun openFloatFromMenu(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).clickMenuItem(R.id.startFloat)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun grantedPermissionShowsTheFloatWindow() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = openFloatFromMenu()
        val views = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager as WindowManagerImpl).views
        assertTrue(views.any { it.findViewById<View>(R.id.close_window) != null })
    }

    @Test
    fun refusedPermissionShowsTheToast() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = openFloatFromMenu()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // The system's permission screen comes back without the permission.
        activity.fragmentManager.findFragmentByTag(activity.localClassName)
            .onActivityResult(199, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val label = (ToastUtil.popupWindow.contentView as MessageFrame).card.label
        assertEquals(activity.getString(R.string.float_window_require_permission_failed), label.text.toString())
    }
}
