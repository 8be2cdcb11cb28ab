/*
 * Stand-in for sardine-android's Response model (not served here): one resource of a multistatus,
 * its href and property sets. Only what app.dav.DavResource reads.
 */
package com.thegrizzlylabs.sardineandroid.model;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
@Namespace(prefix = "D", reference = "DAV:")
public class Response {
    @Element
    private String href;

    @ElementList(entry = "propstat", inline = true, required = false)
    private List<Propstat> propstat;

    public String getHref() {
        return href;
    }

    public List<Propstat> getPropstat() {
        if (propstat == null) {
            propstat = new ArrayList<>();
        }
        return propstat;
    }
}
