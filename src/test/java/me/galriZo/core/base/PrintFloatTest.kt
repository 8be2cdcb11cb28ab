/*
 * Drives MainActivity under Robolectric to the second page, clicks the startFloat menu item and
 * checks the outcome with and without the overlay permission. With it, the float window is found
 * among the WindowManager's added views, then sized and fed records inserted straight into
 * RecordDatabase. Its pause, clear, mini and close buttons are then tried in turn. Without it, the
 * overlay settings screen is requested and a cancelled result ends in the failure toast. After
 * each test the RecordDatabase singleton is closed and cleared.
 */
package me.galriZo.core.base

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManagerImpl
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.io.PackageUtils
import androidx.viewpager2.widget.ViewPager2
import app.config.io.MessageFrame
import app.config.io.ToastUtil
import me.galriZo.data.local.db.RecordDatabase
import me.galriZo.feature.main.ui.MainActivity
import me.galrizo.normal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration
import kotlin.math.roundToInt

/** The print float window from the extensions page's menu. */
@RunWith(RobolectricTestRunner::class)
class PrintFloatTest {
    private fun openFloatFromMenu(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The page switches without smooth scrolling and the looper is idled, so the page is in
        // place before its menu item is clicked.
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).clickMenuItem(R.id.startFloat)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @After
    fun closeDatabase() {
        RecordDatabase.INSTANCE?.close()
        RecordDatabase.INSTANCE = null
    }

    /**
     * Checks up to 100 times, advancing the main looper's clock by 100 ms between checks and
     * sleeping 10 ms so background database work can deliver. If the condition never holds, it
     * throws.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun grantedPermissionShowsTheFloatWindowThatPrintsNewRecords() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = openFloatFromMenu()
        val views = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager as WindowManagerImpl).views
        // The float window's root is the one added view holding a close_window button; single
        // fails if there is none or more than one.
        val root = views.single { it.findViewById<View>(R.id.close_window) != null }
        val density = activity.resources.displayMetrics.density
        // The window is 260 by 320 dp; at a density of 2, for example, that is 520 by 640 pixels.
        assertEquals(listOf((260 * density).roundToInt(), (320 * density).roundToInt()), listOf(root.width, root.height))

        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        // The !! expects the singleton to be open by the time the window shows.
        val db = RecordDatabase.INSTANCE!!.openHelper.writableDatabase
        val add = { type: String -> db.execSQL("INSERT INTO RecordEntity (packageName, type, content, isRead, isMark) VALUES (?, ?, '{}', 0, 0)", arrayOf(activity.packageName, type)) }
        // The window starts printing after the records already there.
        Thread.sleep(200)
        add("Toast")
        // Both the adapter count and the laid-out children must reach 1, so the row view exists
        // before it is read.
        waitFor { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        val row = list.getChildAt(0)
        // text1 holds the app label that PackageUtils gives, and text2 holds the record type.
        assertEquals(listOf(PackageUtils.getAppLabel(activity.packageName), "Toast"),
            listOf(android.R.id.text1, android.R.id.text2).map { row.findViewById<TextView>(it).text.toString() })

        // Paused, a new record stays out; clear empties the list.
        root.findViewById<View>(R.id.pause_print_record).performClick()
        add("Crash")
        // Two rounds of idling with a real sleep between give any delayed or background delivery
        // time to land. A count still at 1 then shows the paused window left out the Crash record.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, list.adapter!!.itemCount)
        root.findViewById<View>(R.id.clear_record).performClick()
        assertEquals(0, list.adapter!!.itemCount)
        // Mini folds the window to its top bar.
        root.findViewById<View>(R.id.mini_window).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Folded, the root is exactly as tall as its top_tool bar.
        assertEquals(root.findViewById<View>(R.id.top_tool).height, root.height)
        root.findViewById<View>(R.id.close_window).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing removes the root from the window manager, so it is no longer attached.
        assertFalse(root.isAttachedToWindow)
    }

    @Test
    fun refusedPermissionShowsTheToast() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = openFloatFromMenu()
        // The refused case starts the system overlay settings screen for a result.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // The system's permission screen comes back without the permission.
        activity.fragmentManager.findFragmentByTag(activity.localClassName)
            .onActivityResult(199, Activity.RESULT_CANCELED, null)
        // Half a second of looper time lets the toast appear after the cancelled result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The toast is read from ToastUtil's popup window, whose content is a MessageFrame holding
        // a card with a label.
        val label = (ToastUtil.popupWindow.contentView as MessageFrame).card.label
        assertEquals(activity.getString(R.string.float_window_require_permission_failed), label.text.toString())
    }
}
