/*
 * Stand-in for sardine-android's Resourcetype model (not served here): a collection element marks
 * a folder.
 */
package com.thegrizzlylabs.sardineandroid.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "resourcetype")
@Namespace(prefix = "D", reference = "DAV:")
public class Resourcetype extends EntityWithAnyElement {
    @Element(required = false)
    private Collection collection;

    public Collection getCollection() {
        return collection;
    }

    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    @Root(name = "collection")
    @Namespace(prefix = "D", reference = "DAV:")
    public static class Collection {
    }
}
