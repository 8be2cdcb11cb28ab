/*
 * Stand-in for sardine-android's Prop model (not served here): the properties the tree reads
 * (getlastmodified, resourcetype); app.dav.xml.AnyElementConverter keeps the others in getAny().
 */
package com.thegrizzlylabs.sardineandroid.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "prop")
@Namespace(prefix = "D", reference = "DAV:")
public class Prop extends EntityWithAnyElement {
    @Element(required = false)
    private String getlastmodified;

    @Element(required = false)
    private Resourcetype resourcetype;

    public String getGetlastmodified() {
        return getlastmodified;
    }

    public void setGetlastmodified(String getlastmodified) {
        this.getlastmodified = getlastmodified;
    }

    public Resourcetype getResourcetype() {
        return resourcetype;
    }

    public void setResourcetype(Resourcetype resourcetype) {
        this.resourcetype = resourcetype;
    }
}
