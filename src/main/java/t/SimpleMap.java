package t;

import androidx.collection.SimpleArrayMap;

/**
 * androidx's SimpleArrayMap with its entry count as a field, as the chunked fetch reads it.
 */
public class SimpleMap {
    private final SimpleArrayMap<Object, Object> map;
    public int size;

    public SimpleMap(int capacity) {
        map = new SimpleArrayMap<>(capacity);
    }

    public Object keyAt(int index) {
        return map.keyAt(index);
    }

    public Object valueAt(int index) {
        return map.valueAt(index);
    }

    public Object put(Object key, Object value) {
        Object old = map.put(key, value);
        size = map.size();
        return old;
    }

    public void clear() {
        map.clear();
        size = 0;
    }
}
