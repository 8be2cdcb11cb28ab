/*
 * Stand-in for sardine-android's WebDAV client (OkHttpSardine), which no registry here serves.
 * Written from its callers in app/util2/CommonUtilsKt and the backup restore (app/backup/ui): it
 * talks WebDAV over okhttp and has only the members they use. connect(user, password) stands where sardine's setCredentials is called:
 * the credentials answer the server's Basic challenge.
 */
package ha;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import app.dav.DavResource;
import errors.DavException;

import dav.DavRequest;
import net.jalvovia.ResponseParser;
import net.jalvovia.StatusCheckTask;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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

    /** PROPFIND at depth 1: the collection at url itself first, then its members. */
    public List<DavResource> list(String url) throws IOException {
        Request request = new Request.Builder().url(url).header("Depth", "1").method("PROPFIND", null).build();
        String xml = (String) execute(request, new StatusCheckTask(1));
        List<DavResource> resources = new ArrayList<>();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            NodeList responses = factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")))
                    .getElementsByTagNameNS("DAV:", "response");
            for (int i = 0; i < responses.getLength(); i++) {
                Element response = (Element) responses.item(i);
                String href = text(response, "href");
                String path = href.endsWith("/") ? href.substring(0, href.length() - 1) : href;
                String name = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), "UTF-8");
                boolean directory = response.getElementsByTagNameNS("DAV:", "collection").getLength() > 0;
                String modified = text(response, "getlastmodified");
                resources.add(new DavResource(name, directory, modified == null ? null : HTTP_DATE.get().parse(modified)));
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Cannot read the listing of " + url, e);
        }
        return resources;
    }

    private static String text(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagNameNS("DAV:", name);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    private static final ThreadLocal<SimpleDateFormat> HTTP_DATE =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US));
}
