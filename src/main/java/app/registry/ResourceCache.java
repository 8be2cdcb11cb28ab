/*
 * Wraps a CacheSource given at construction and exposes it through a final field that is never
 * reassigned.
 */
package app.registry;

import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ResourceCache {
    public final CacheSource source;

    static {
        new WeakHashMap<>();
    }

    public ResourceCache(CacheSource source) {
        new HashMap<>();
        new ReentrantReadWriteLock();
        this.source = source;
    }
}
