/*
 * Stand-in for sardine-android's DavResource (not served here): one entry of a PROPFIND listing,
 * made from one multistatus response (ui.layout.TabIndicatorAdapter's parse). Only what the
 * callers read: the name, whether it is a collection, and props.modified (getlastmodified).
 */
package app.dav;

import com.thegrizzlylabs.sardineandroid.model.Prop;
import com.thegrizzlylabs.sardineandroid.model.Propstat;
import com.thegrizzlylabs.sardineandroid.model.Response;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DavResource {
    public final String name;
    public final boolean directory;
    public final Props props;

    public DavResource(String name, boolean directory, Date modified) {
        this.name = name;
        this.directory = directory;
        this.props = new Props(modified);
    }

    /** The name is the href's last path segment, decoded; an unreadable date is null. */
    public DavResource(Response response) throws URISyntaxException {
        this(lastSegment(new URI(response.getHref()).getPath()), prop(response).getResourcetype() != null
                && prop(response).getResourcetype().getCollection() != null, modified(prop(response)));
    }

    private static String lastSegment(String path) {
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }

    /** The properties of the first property set that has any (an empty set when none has). */
    private static Prop prop(Response response) {
        for (Propstat propstat : response.getPropstat()) {
            if (propstat.getProp() != null) {
                return propstat.getProp();
            }
        }
        return new Prop();
    }

    private static Date modified(Prop prop) {
        if (prop.getGetlastmodified() == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(prop.getGetlastmodified());
        } catch (ParseException e) {
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public boolean isDirectory() {
        return directory;
    }

    public Date getModified() {
        return props.modified;
    }

    public static final class Props {
        public final Date modified;

        Props(Date modified) {
            this.modified = modified;
        }
    }
}
