/*
 * Keeps setting values by key in the inherited values map, filled from another map's entries at
 * construction and then changed in place through put.
 */
package params;

import settings.SettingKey;

import java.util.LinkedHashMap;

/**
 * Mutable parameter store, seeded with the entries of another map.
 */
public final class ParamStore extends ParamMap {

    /**
     * Starts from the entries of ParamDefaults.EMPTY.
     */
    public ParamStore(int capacity) {
        this(ParamDefaults.EMPTY);
    }

    public ParamStore(ParamMap initial) {
        super();
        values.putAll(initial.values);
    }

    public final void put(SettingKey key, Object value) {
        values.put(key, value);
    }

    @Override
    public final Object get(SettingKey key) {
        return values.get(key);
    }
}
