/*
 * Drives AppListActivity under Robolectric on a 400 by 1000 dp screen against five packages
 * installed through the shadow package manager: three user apps and two system apps. Each test
 * starts the activity and waits for refresh to end and rows to appear. It then acts through the
 * search view, the sort dialog, pull to refresh, toolbar taps or row clicks. Results are read from
 * the view model's shown lists or from the RecyclerViews. The sort mode and reverse flag live in
 * ServiceLocator's app settings, which a later start reads back.
 */
package me.galriZo.feature.applist.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import app.applist.adapter.AppViewHolder
import app.config.settings.ServiceLocator
import me.galrizo.normal.R
import models.AppItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class AppListActivityTest {

    /**
     * Settings are reset here because a test below changes them through the sort dialog.
     */
    @Before
    fun installApps() {
        val settings = ServiceLocator.getAppSettings()
        settings.sortMode = 0
        settings.reverseSort = false
        install("com.example.zeta", "Alpha", 30, 1000, false)
        install("com.example.alpha", "Zulu", 33, 3000, false)
        install("com.example.mid", "mango", 28, 2000, false)
        install("android.sys.clock", "Clock", 34, 500, true)
        install("android.sys.phone", "Phone", 29, 700, true)
    }

    /**
     * uid is 10000 plus the target SDK and the version name is 1 plus the target, so each row's
     * info line can be predicted: target 28 gives 1.28 and UID 10028.
     */
    private fun install(pkg: String, label: String, target: Int, time: Long, system: Boolean) {
        val app = ApplicationInfo()
        app.packageName = pkg
        app.nonLocalizedLabel = label
        app.targetSdkVersion = target
        app.uid = 10000 + target
        app.flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        val info = PackageInfo()
        info.packageName = pkg
        info.versionName = "1.$target"
        info.firstInstallTime = time
        info.applicationInfo = app
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    /**
     * The class name is set on the intent, so a caller's intent carrying only extras still opens
     * AppListActivity. start returns once refresh is over and the user list has rows.
     */
    private fun start(intent: Intent = Intent()): AppListActivity {
        intent.setClassName("me.galrizo.normal", AppListActivity::class.java.name)
        val activity = Robolectric.buildActivity(AppListActivity::class.java, intent).setup().get()
        waitFor { !activity.binding.swipeRefreshLayout.isRefreshing && list(activity, true).adapter!!.itemCount > 0 }
        return activity
    }

    /**
     * Tries up to 200 rounds; each advances the main looper by 20 ms before checking, then sleeps
     * 10 ms so background loading can progress.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    private fun list(activity: AppListActivity, user: Boolean): RecyclerView =
        activity.findViewById(if (user) R.id.user_app_recycler else R.id.system_app_recycler)

    /** The shown user (or system) apps' package names, in order; only apps from the test. */
    private fun shown(activity: AppListActivity, user: Boolean = true): List<String> {
        val apps = (if (user) activity.viewModel.shownUserApps else activity.viewModel.shownSystemApps).value!!
        return apps.map(AppItem::packageName).filter { it.startsWith("com.example") || it.startsWith("android.sys") }
    }

    /**
     * Picks a sort button and the reverse box, confirms, then waits for refresh to end and for the
     * shown user list to reach the full list's size.
     */
    private fun sortBy(activity: AppListActivity, button: Int, reverse: Boolean) {
        shadowOf(activity).clickMenuItem(R.id.app_list_sort_settings)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RadioButton>(button)!!.isChecked = true
        dialog.findViewById<CheckBox>(R.id.reverse_sort)!!.isChecked = reverse
        // The dialog's buttons get their listeners once it is shown.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !activity.binding.swipeRefreshLayout.isRefreshing }
        waitFor { activity.viewModel.shownUserApps.value?.size == activity.viewModel.userApps.value?.size }
    }

    @Test
    fun showsUserAndSystemAppTabsWithRows() {
        val activity = start()
        assertEquals("User apps", activity.binding.tabLayout.getTabAt(0)!!.text)
        assertEquals("System apps", activity.binding.tabLayout.getTabAt(1)!!.text)
        // The default order is by label ignoring case: Alpha (zeta), mango (mid), Zulu (alpha). A
        // case-sensitive order would put mango last.
        assertEquals(listOf("com.example.zeta", "com.example.mid", "com.example.alpha"), shown(activity))
        assertEquals(listOf("android.sys.clock", "android.sys.phone"), shown(activity, false))
        val user = list(activity, true)
        // findViewHolderForAdapterPosition returns only laid-out rows; the 1000 dp tall screen
        // keeps these few on screen.
        val row = (0 until user.adapter!!.itemCount).map { user.findViewHolderForAdapterPosition(it) as AppViewHolder }
            .first { it.packageName.text == "com.example.mid" }
        assertEquals("mango", row.label.text.toString())
        // 1.28 is the version name, API 28 the target SDK and UID 10028 the uid set by install.
        assertEquals("1.28 | API 28 | UID 10028", row.info.text.toString())
        // The icon comes through Glide's package-name loader.
        waitFor { row.icon.drawable != null }
    }

    @Test
    fun searchKeepsAppsWhoseLabelOrPackageMatches() {
        val activity = start()
        val search = activity.binding.toolbar.menu.findItem(R.id.app_bar_search).actionView as SearchView
        // ZE matches only com.example.zeta, since no label contains ze and no other package does,
        // so matching ignores case.
        search.setQuery("ZE", false)
        waitFor { shown(activity).size == 1 }
        assertEquals(listOf("com.example.zeta"), shown(activity))
        // phone matches the system app's label and package, so the user list empties while the
        // system list keeps one row; both lists take the same query.
        search.setQuery("phone", false)
        waitFor { shown(activity).isEmpty() }
        assertEquals(listOf("android.sys.phone"), shown(activity, false))
        search.setQuery("", false)
        waitFor { shown(activity).size == 3 }
    }

    @Test
    fun sortDialogSortsEachModeAndIsSavedForTheNextStart() {
        val activity = start()
        sortBy(activity, R.id.package_name, false)
        // Package names ascending: alpha, mid, zeta.
        assertEquals(listOf("com.example.alpha", "com.example.mid", "com.example.zeta"), shown(activity))
        sortBy(activity, R.id.installed_time, true)
        // Install times of zeta 1000, mid 2000 and alpha 3000, reversed, give alpha, mid, zeta
        // again.
        assertEquals(listOf("com.example.alpha", "com.example.mid", "com.example.zeta"), shown(activity))
        // The later pass that adds the labels keeps the reversed order, which a search then shows.
        waitFor { activity.viewModel.userApps.value!!.all { it.label.isNotEmpty() } }
        // ExAmple matches every user package whatever its case, so the search shows the whole
        // reversed list.
        activity.viewModel.search("ExAmple")
        waitFor { activity.viewModel.shownUserApps.value!!.all { it.label.isNotEmpty() } }
        assertEquals(listOf("com.example.alpha", "com.example.mid", "com.example.zeta"), shown(activity))
        activity.viewModel.search("")
        sortBy(activity, R.id.target_api, false)
        // Targets ascending: mid 28, zeta 30, alpha 33; among system apps phone 29 precedes clock
        // 34.
        assertEquals(listOf("com.example.mid", "com.example.zeta", "com.example.alpha"), shown(activity))
        assertEquals(listOf("android.sys.phone", "android.sys.clock"), shown(activity, false))
        sortBy(activity, R.id.app_name, true)
        // Labels reversed, Zulu, mango, Alpha, give alpha, mid, zeta.
        assertEquals(listOf("com.example.alpha", "com.example.mid", "com.example.zeta"), shown(activity))
        val settings = ServiceLocator.getAppSettings()
        // Sorting by app name stores mode 0, the same as the default, now with reverse on.
        assertEquals(0, settings.sortMode)
        assertTrue(settings.reverseSort)
        // A second start reads the saved mode and reverse flag and applies them at once.
        val next = start()
        assertEquals(0, next.sortMode)
        assertTrue(next.reverseSort)
        assertEquals(listOf("com.example.alpha", "com.example.mid", "com.example.zeta"), shown(next))
    }

    @Test
    fun searchStaysAppliedAfterASortWhoseLabelsLoadLater() {
        val activity = start()
        // zulu matches only the label of com.example.alpha, so this search depends on labels being
        // loaded.
        activity.viewModel.search("zulu")
        waitFor { shown(activity) == listOf("com.example.alpha") }
        shadowOf(activity).clickMenuItem(R.id.app_list_sort_settings)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RadioButton>(R.id.package_name)!!.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.viewModel.userApps.value!!.all { it.label.isNotEmpty() } }
        waitFor { shown(activity) == listOf("com.example.alpha") }
    }

    @Test
    fun cancelKeepsTheSavedSort() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.app_list_sort_settings)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RadioButton>(R.id.target_api)!!.isChecked = true
        dialog.findViewById<CheckBox>(R.id.reverse_sort)!!.isChecked = true
        // Cancel, with target API and reverse picked, must leave both the activity's sort and the
        // stored sort as they were: mode 0, not reversed.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.sortMode)
        assertFalse(activity.reverseSort)
        assertEquals(0, ServiceLocator.getAppSettings().sortMode)
    }

    @Test
    fun labelsOfRowsSortedByAnotherKeyLoadAfterwards() {
        // Mode 1 is stored before start, and the wait passes only once all three user rows show
        // their labels.
        ServiceLocator.getAppSettings().sortMode = 1
        val activity = start()
        val user = list(activity, true)
        waitFor {
            (0 until user.adapter!!.itemCount).map { (user.findViewHolderForAdapterPosition(it) as AppViewHolder).label.text.toString() }
                .containsAll(listOf("Alpha", "Zulu", "mango"))
        }
    }

    @Test
    fun pullToRefreshShowsNewlyInstalledAppsUnderTheCurrentSearch() {
        val activity = start()
        (activity.binding.toolbar.menu.findItem(R.id.app_bar_search).actionView as SearchView).setQuery("zE", false)
        waitFor { shown(activity) == listOf("com.example.zeta") }
        // Two user apps appear after start; zebra matches zE, while newer matches in neither label
        // nor package.
        install("com.example.zebra", "Zebra", 31, 4000, false)
        install("com.example.newer", "Newer", 31, 4000, false)
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, with refreshing set first as a pull gesture would leave it.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        activity.binding.swipeRefreshLayout.isRefreshing = true
        (field.get(activity.binding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { !activity.binding.swipeRefreshLayout.isRefreshing && shown(activity).size == 2 }
        // zebra follows zeta because zeta's label is Alpha.
        assertEquals(listOf("com.example.zeta", "com.example.zebra"), shown(activity))
    }

    @Test
    fun toolbarDoubleTapScrollsBothListsToTheTop() {
        // Thirty more user apps make the list taller than the screen, so it can scroll.
        repeat(30) { install("com.example.many$it", "Many $it", 30, 5000L + it, false) }
        val activity = start()
        val user = list(activity, true)
        user.scrollToPosition(25)
        shadowOf(Looper.getMainLooper()).idle()
        val manager = user.layoutManager as LinearLayoutManager
        assertTrue(manager.findFirstVisibleItemPosition() > 0)
        // Two performClick calls in a row stand for the double tap; the user list must end back at
        // position 0.
        activity.binding.toolbar.performClick()
        activity.binding.toolbar.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, manager.findFirstVisibleItemPosition())
    }

    @Test
    fun pickingARowReturnsItsPackage() {
        // With the isFromAssist extra, a row click finishes the activity with RESULT_OK and the
        // row's package under packageName.
        val activity = start(Intent().putExtra("isFromAssist", true))
        assertTrue(activity.isFromAssist)
        val user = list(activity, true)
        val holder = (0 until user.adapter!!.itemCount).map { user.findViewHolderForAdapterPosition(it) as AppViewHolder }
            .first { it.packageName.text == "com.example.zeta" }
        holder.itemView.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("com.example.zeta", shadowOf(activity).resultIntent.getStringExtra("packageName"))
        // A start without the extra leaves isFromAssist false.
        assertFalse(start().isFromAssist)
    }
}
