/*
 * Tests helpers from CommonUtilsKt: theme colour lookup, building a Path from path commands,
 * relative-time text, and uploading a backup file with WebDAV requests to a MockWebServer. The
 * backup tests store the server's base URL on the ServiceLocator singleton before calling
 * backupFile; the first test also stores two more values there. They then match each recorded
 * request against the queued responses.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.color.MaterialColors;

import java.io.File;
import java.nio.file.Files;

import app.config.settings.ServiceLocator;
import me.galrizo.normal.R;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsKtTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void resolveColorReadsTheThemeAttribute() {
        // resolveColor must give the same colour that MaterialColors finds for this attribute in
        // the AppTheme-themed context.
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        assertEquals(MaterialColors.getColor(themed, R.attr.colorSurfaceVariant, "test"),
                CommonUtilsKt.resolveColor(themed, R.attr.colorSurfaceVariant));
    }

    @Test
    public void anAbsoluteVerticalLineEndsAtItsOwnY() {
        n1.Request request = new n1.Request();
        // The expected bottom of 25 only follows if PathPoint(5, 5) is added to the end of the
        // vertical line at (0, 20), which gives (5, 25). The width of 5 comes from the same point.
        CommonUtilsKt.buildPath(java.util.List.of(new t1.MoveTo(0, 0), new t1.VerticalLineTo(20), new t1.PathPoint(5, 5)), request);
        android.graphics.RectF bounds = new android.graphics.RectF();
        request.path.computeBounds(bounds, true);
        assertEquals(new android.graphics.RectF(0, 0, 5, 25), bounds);
    }

    @Test
    public void relativeTimeTruncatesEachStep() {
        long now = System.currentTimeMillis();
        assertEquals("Invalid time", CommonUtilsKt.formatRelativeTime(app, now + 60_000));
        // A time one minute ahead is in the future and yields the invalid text. Each other step is
        // truncated: 90 seconds is 1.5 minutes, cut to 1; 119 minutes is 1.98 hours, cut to 1; 400
        // days is cut to one year.
        assertEquals("A minute ago", CommonUtilsKt.formatRelativeTime(app, now - 90_000));
        assertEquals("An hour ago", CommonUtilsKt.formatRelativeTime(app, now - 119 * 60_000L));
        assertEquals("A year ago", CommonUtilsKt.formatRelativeTime(app, now - 400 * 86_400_000L));
    }

    @Test
    public void backupFileCreatesTheFoldersAndUploads() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Six responses are queued in order: a 401 Basic challenge, then 404 and 201 for the
            // top folder, 404 and 201 for Backups/, and 201 for the upload.
            server.enqueue(new MockResponse().setResponseCode(401).addHeader("WWW-Authenticate", "Basic realm=\"dav\""));
            server.enqueue(new MockResponse().setResponseCode(404));
            server.enqueue(new MockResponse().setResponseCode(201));
            server.enqueue(new MockResponse().setResponseCode(404));
            server.enqueue(new MockResponse().setResponseCode(201));
            server.enqueue(new MockResponse().setResponseCode(201));
            server.start();
            // backupFile takes its credentials and address from these ServiceLocator values, which
            // are set here under the names as they stand.
            ServiceLocator.getInstance().setHost("user");
            ServiceLocator.getInstance().setPort("secret");
            ServiceLocator.getInstance().setBaseUrl(server.url("/dav/").toString());
            File file = new File(app.getCacheDir(), "configs.zip");
            Files.write(file.toPath(), "data".getBytes());

            assertTrue(CommonUtilsKt.backupFile(file));

            // The first request is the one the server answered with 401, so it is taken from the
            // queue but not checked.
            server.takeRequest();
            String[] expected = {"PROPFIND /dav/GalriZo", "MKCOL /dav/GalriZo", "PROPFIND /dav/GalriZo/Backups/",
                    "MKCOL /dav/GalriZo/Backups/", "PUT /dav/GalriZo/Backups/configs.zip"};
            RecordedRequest request = null;
            // Each folder is probed with PROPFIND and, when answered 404, created with MKCOL,
            // before the file is PUT into the innermost folder.
            for (String line : expected) {
                request = server.takeRequest();
                assertEquals(line, request.getMethod() + " " + request.getPath());
                if (line.equals(expected[0])) {
                    // the request the server challenged is sent again with the credentials
                    assertEquals("Basic dXNlcjpzZWNyZXQ=", request.getHeader("Authorization"));
                }
            }
            // request is left holding the last request taken, the PUT, whose body must be the
            // file's contents.
            assertEquals("data", request.getBody().readUtf8());
        }
    }

    @Test
    public void backupFileFailsOnAServerError() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Only a 500 is queued, and backupFile must report failure by returning false rather
            // than by throwing.
            server.enqueue(new MockResponse().setResponseCode(500));
            server.start();
            ServiceLocator.getInstance().setBaseUrl(server.url("/").toString());
            assertFalse(CommonUtilsKt.backupFile(new File(app.getCacheDir(), "x")));
        }
    }
}
