/*
 * A SimpleMap subclass that passes the initial capacity through.
 */
package t;

public class ArrayMap extends SimpleMap {
    public ArrayMap(int capacity) {
        super(capacity);
    }
}
