/*
 * Checks KeyedRegistry.register. Each key maps to the provider registered last, so b moves from
 * the first provider to the second. Registering another KeyedRegistry adds no keys, which leaves
 * two entries.
 */
package app.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyedRegistryTest {
    @Test
    public void eachKeyNamesItsLastProviderAndRegistriesAreSkipped() {
        KeyedRegistry registry = new KeyedRegistry();
        KeysProvider first = () -> new String[] {"a", "b"};
        KeysProvider second = () -> new String[] {"b"};
        registry.register(first);
        registry.register(second);
        registry.register(new KeyedRegistry());
        assertEquals(2, registry.map.size());
        assertSame(first, registry.map.get("a"));
        assertSame(second, registry.map.get("b"));
    }
}
