package gesture;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import n4.ArrayPool;

/**
 * A merged holder; kind names the use. Read as a tinted attribute array, payload is the
 * TypedArray. Read as a one-entry cache, key and payload belong together and change under lock.
 */
public class Flag {
    public final int kind;
    public final Object lock = new ArrayPool();
    public Object key;
    public Object payload;
    /** A view's styled attributes (a TypedArray), where the holder carries them. */
    public Object attributes;

    public Flag(int kind) {
        this.kind = kind;
    }

    /** The array's own value at index, without resolving a resource reference first. */
    public ColorStateList getFallbackColorStateList(int index) {
        return ((TypedArray) payload).getColorStateList(index);
    }
}
