/*
 * Stand-in for sardine-android's model base class (not served here): a WebDAV XML entity that keeps
 * the elements it has no field for. Only what app/dav/xml/AnyElementConverter uses.
 */
package com.thegrizzlylabs.sardineandroid.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class EntityWithAnyElement {
    private List<Element> any;

    /** The live list: what a caller adds stays in the entity. */
    public List<Element> getAny() {
        if (any == null) {
            any = new ArrayList<>();
        }
        return any;
    }

    public void setAny(List<Element> any) {
        this.any = any;
    }
}
