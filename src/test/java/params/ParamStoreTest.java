/*
 * Checks that a ParamStore built from a seed starts with the seed's entries, that later puts add
 * or overwrite keys in the new store only, and that both stores answer get through CreationExtras.
 */
package params;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.viewmodel.CreationExtras;

import org.junit.Test;

import settings.SettingKey;

public class ParamStoreTest {
    @Test
    public void storeStartsFromItsSeedAndTakesNewValues() {
        // Each anonymous subclass instance is a separate key.
        SettingKey<String> name = new SettingKey<String>() { };
        SettingKey<String> other = new SettingKey<String>() { };
        ParamStore seed = new ParamStore(0);
        seed.put(name, "first");
        ParamStore store = new ParamStore(seed);
        store.put(other, "second");
        store.put(name, "again");
        CreationExtras extras = store;
        CreationExtras seeded = seed;
        assertEquals("again", extras.get(name));
        assertEquals("second", extras.get(other));
        assertEquals("first", seeded.get(name));
    }
}
