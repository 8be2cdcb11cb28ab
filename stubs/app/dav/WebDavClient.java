/*
 * Stand-in for sardine-android's WebDAV client (OkHttpSardine), which no registry here serves.
 * Written from its callers in app/util2/CommonUtilsKt and the backup restore (app/backup/ui): it
 * talks WebDAV over okhttp and has only the members they use; listings go through the app's own
 * multistatus parser (ui.layout.TabIndicatorAdapter). connect(user, password) stands where sardine's setCredentials is called:
 * the credentials answer the server's Basic challenge.
 */
package app.dav;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import errors.DavException;

import dav.DavRequest;
import net.jalvovia.ResponseParser;
import net.jalvovia.StatusCheckTask;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import ui.layout.TabIndicatorAdapter;

public class WebDavClient {
    private final OkHttpClient client;
    private String credentials;

    public WebDavClient() {
        client = new OkHttpClient.Builder().authenticator((route, response) -> {
            // One try per request: a second 401 with the same credentials gives up.
            if (credentials == null || credentials.equals(response.request().header("Authorization"))) {
                return null;
            }
            return response.request().newBuilder().header("Authorization", credentials).build();
        }).build();
    }

    public void connect(String user, String password) {
        credentials = Credentials.basic(user, password);
    }

    /** Sends the request and hands the finished response to the parser. */
    public Object execute(Request request, ResponseParser parser) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            return parser.parse(new DavRequest(response));
        }
    }

    /** PROPFIND at depth 0: false for 404, true for 2xx, DavException otherwise. */
    public boolean exists(String url) throws IOException {
        Request request = new Request.Builder().url(url).header("Depth", "0").method("PROPFIND", null).build();
        return (Boolean) execute(request, new StatusCheckTask(0));
    }

    /** PUT of the file's bytes at url. */
    public void upload(File file, String url) throws IOException {
        Request request = new Request.Builder().url(url).put(RequestBody.create(file, null)).build();
        execute(request, new StatusCheckTask(2));
    }

    /** GET of url: the body, read whole. */
    public InputStream get(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        return (InputStream) execute(request, response -> {
            if (response.statusCode < 200 || response.statusCode > 299) {
                throw new DavException("GET failed", response.statusCode, response.reason);
            }
            return new ByteArrayInputStream(response.body.bytes());
        });
    }

    /** PROPFIND at depth 1: the collection at url itself first, then its members (read by the app's multistatus parser). */
    @SuppressWarnings("unchecked")
    public List<DavResource> list(String url) throws IOException {
        Request request = new Request.Builder().url(url).header("Depth", "1").method("PROPFIND", null).build();
        return (List<DavResource>) execute(request, new TabIndicatorAdapter(0));
    }
}
