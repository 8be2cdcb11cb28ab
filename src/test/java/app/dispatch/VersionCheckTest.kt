/*
 * Runs MainActivity's update check with the release answer served by a MockWebServer. A v2.1.0 tag
 * brings up a dialog whose positive button opens the release page, while a v2.0.0 tag or an HTTP
 * 500 brings up no dialog. start queues one response, points releaseUrl at the server, builds the
 * activity, waits for the request and then lets the main looper run until a dialog appears. stop
 * empties the URL again and shuts the server down.
 */
package app.dispatch

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.config.io.AppSettings
import app.config.settings.ServiceLocator
import me.galriZo.feature.main.ui.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The update check MainActivity starts, against a release server on loopback. */
@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        // releaseUrl lives in the settings shared through ServiceLocator, so it is emptied after
        // each test and is not left pointing at a closed server.
        ServiceLocator.getAppSettings().releaseUrl = ""
        server.shutdown()
    }

    private fun start(answer: MockResponse): MainActivity {
        server.enqueue(answer)
        ServiceLocator.getAppSettings().releaseUrl = server.url("/releases/latest").toString()
        // The tip is turned off before the activity starts, because the null checks in the other
        // tests would fail on any dialog at all.
        AppSettings(RuntimeEnvironment.getApplication()).showAndroid13Tip = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // takeRequest waits up to five seconds for the check's request and returns null if none
        // arrives, so the !! fails the test at this point.
        server.takeRequest(5, TimeUnit.SECONDS)!!
        val end = System.currentTimeMillis() + 1000
        // The main looper is idled in 20 ms steps for at most one second so the check can show its
        // dialog. In the tests that expect no dialog, this loop always runs the whole second
        // before they assert.
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun newerReleaseIsOfferedWithItsLink() {
        val activity = start(MockResponse().setBody("""{"tag_name":"v2.1.0"}"""))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after the click lets the started activity reach the shadow before
        // nextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://project.example/releases/latest", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun sameReleaseOffersNothing() {
        start(MockResponse().setBody("""{"tag_name":"v2.0.0"}"""))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun failedRequestOffersNothing() {
        start(MockResponse().setResponseCode(500))
        assertNull(ShadowDialog.getLatestDialog())
    }
}
