/*
 * Checks AnyElementConverter with the Simple XML framework. Bound to Prop in the registry, it
 * reads the mapped displayname element and keeps the prefixed unknown element x:color as a DOM
 * node in getAny. The unprefixed plain element is not kept. Writing puts the kept node back next
 * to the known field.
 */
package app.dav.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.thegrizzlylabs.sardineandroid.model.EntityWithAnyElement;

import java.io.StringWriter;

import org.junit.Test;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Registry;
import org.simpleframework.xml.convert.RegistryStrategy;
import org.simpleframework.xml.core.Persister;

public class AnyElementConverterTest {
    /**
     * A one-field WebDAV prop class. EntityWithAnyElement supplies the getAny list that the
     * converter fills.
     */
    @Root(name = "prop")
    @Namespace(prefix = "d", reference = "DAV:")
    public static class Prop extends EntityWithAnyElement {
        @Element(name = "displayname", required = false)
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }

    @Test
    public void readsKnownFieldsKeepsPrefixedUnknownOnesAndWritesThemBack() throws Exception {
        Registry registry = new Registry();
        Persister persister = new Persister(new RegistryStrategy(registry));
        // Binding Prop to the converter in the registry makes the persister use it for every Prop
        // it reads or writes.
        registry.bind(Prop.class, new AnyElementConverter(persister, Prop.class));

        Prop prop = persister.read(Prop.class, "<d:prop xmlns:d=\"DAV:\" xmlns:x=\"urn:x\">"
                + "<d:displayname>Backups</d:displayname><x:color>red</x:color><plain><a/></plain></d:prop>");
        assertEquals("Backups", prop.getDisplayName());
        assertEquals(1, prop.getAny().size());
        assertEquals("urn:x", prop.getAny().get(0).getNamespaceURI());
        assertEquals("x:color", prop.getAny().get(0).getNodeName());
        assertEquals("red", prop.getAny().get(0).getTextContent());

        StringWriter out = new StringWriter();
        persister.write(prop, out);
        // Prefixes are matched with \w+, so any prefix the writer picks passes. The color element
        // must appear before displayname in the output.
        assertTrue(out.toString(), out.toString().matches("(?s).*<\\w+:color[^>]*>red</\\w+:color>.*<\\w+:displayname>Backups</\\w+:displayname>.*"));
    }
}
