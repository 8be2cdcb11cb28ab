/*
 * Stand-in for sardine-android's DavResource (not served here): one entry of a PROPFIND listing,
 * made by ha.WebDavClient.list. Only what the callers read: the name, whether it is a collection,
 * and props.modified (getlastmodified).
 */
package app.dav;

import java.util.Date;

public class DavResource {
    public final String name;
    public final boolean directory;
    public final Props props;

    public DavResource(String name, boolean directory, Date modified) {
        this.name = name;
        this.directory = directory;
        this.props = new Props(modified);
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
