/*
 * Stand-in for sardine-android's Multistatus model (not served here): the root of a WebDAV
 * multistatus answer, read by simple-xml. Only what the tree's response parser reads.
 */
package com.thegrizzlylabs.sardineandroid.model;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "multistatus", strict = false)
@Namespace(prefix = "D", reference = "DAV:")
public class Multistatus {
    @ElementList(entry = "response", inline = true, required = false)
    private List<Response> response;

    public List<Response> getResponse() {
        if (response == null) {
            response = new ArrayList<>();
        }
        return response;
    }
}
