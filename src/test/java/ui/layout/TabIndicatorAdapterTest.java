/*
 * Checks that TabIndicatorAdapter(0).parse turns a WebDAV 207 Multi-Status response into
 * DavResource entries. The test builds the XML from the PROP template, wraps it in an OkHttp
 * Response and then a DavRequest, and passes that to parse. It covers a folder entry and a file
 * entry.
 */
package ui.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dav.DavResource;

import dav.DavRequest;

import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class TabIndicatorAdapterTest {
    /**
     * This is a propstat template. The first %s fills resourcetype, either a collection element or
     * nothing. The second %s fills the getlastmodified text.
     */
    private static final String PROP = "<D:propstat><D:prop><lp1:resourcetype>%s</lp1:resourcetype>"
            + "<lp1:getlastmodified>%s</lp1:getlastmodified><lp1:getetag>\"1\"</lp1:getetag>"
            + "<D:supportedlock><D:lockentry><D:lockscope><D:exclusive/></D:lockscope></D:lockentry></D:supportedlock>"
            + "<D:lockdiscovery/></D:prop><D:status>HTTP/1.1 200 OK</D:status></D:propstat>";

    @Test
    public void parserReadsAMultistatusIntoResources() throws Exception {
        // The first entry is a folder href with a trailing slash. The second is a percent-encoded
        // file name whose modified time cannot be parsed.
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><D:multistatus xmlns:D=\"DAV:\">"
                + "<D:response xmlns:lp1=\"DAV:\"><D:href>/dav/GalriZo/Backups/</D:href>"
                + String.format(PROP, "<D:collection/>", "Wed, 16 Dec 2026 07:22:49 GMT") + "</D:response>"
                + "<D:response xmlns:lp1=\"DAV:\"><D:href>/dav/GalriZo/Backups/my%20backup.zip</D:href>"
                + String.format(PROP, "", "not a date") + "</D:response></D:multistatus>";
        Response response = new Response.Builder().request(new Request.Builder().url("http://localhost/dav/").build())
                .protocol(Protocol.HTTP_1_1).code(207).message("Multi-Status")
                .body(ResponseBody.create(xml, MediaType.get("application/xml"))).build();

        // parse returns Object, so the cast is unchecked.
        List<DavResource> resources = (List<DavResource>) new TabIndicatorAdapter(0).parse(new DavRequest(response));

        assertEquals(2, resources.size());
        // The name is the last path segment, without the trailing slash.
        assertEquals("Backups", resources.get(0).getName());
        assertTrue(resources.get(0).isDirectory());
        assertEquals(new Date(1797405769000L), resources.get(0).getModified());
        // %20 in the href comes back as a space.
        assertEquals("my backup.zip", resources.get(1).getName());
        assertFalse(resources.get(1).isDirectory());
        // A date that cannot be parsed gives null rather than throwing.
        assertNull(resources.get(1).getModified());
    }
}
