/*
 * Keeps one simple-xml Persister whose RegistryStrategy looks converters up in a Registry, with
 * Prop and Resourcetype bound to AnyElementConverter. getInstance builds it lazily under the class
 * lock.
 */
package app.dav.xml;

import com.thegrizzlylabs.sardineandroid.model.Prop;
import com.thegrizzlylabs.sardineandroid.model.Resourcetype;

import org.simpleframework.xml.convert.Registry;
import org.simpleframework.xml.convert.RegistryStrategy;
import org.simpleframework.xml.core.Persister;

/**
 * The simple-xml reader of WebDAV answers: properties and resource types keep the elements they
 * have no field for (AnyElementConverter).
 */
public final class XmlReader extends Persister {
    private static XmlReader instance;

    private XmlReader(Registry registry) {
        super(new RegistryStrategy(registry));
    }

    public static synchronized XmlReader getInstance() {
        if (instance == null) {
            Registry registry = new Registry();
            // The reader exists before the binds because each converter is handed the reader
            // itself; the registry is consulted while reading, so binding after construction still
            // takes effect.
            XmlReader reader = new XmlReader(registry);
            try {
                registry.bind(Prop.class, new AnyElementConverter(reader, Prop.class));
                registry.bind(Resourcetype.class, new AnyElementConverter(reader, Resourcetype.class));
            } catch (Exception e) {
                // Instance stays null here, so a later call builds it again.
                throw new IllegalStateException(e);
            }
            instance = reader;
        }
        return instance;
    }
}
