package app.registry;

import java.util.HashSet;

import app.live.LiveService;

import app.pool.ArrayPool;

public abstract class CacheManager {
    /**
     * pool starts null; DeathHandler kinds 0 and 1 throw while it stays null.
     */
    public static final HashSet<LiveService> caches = new HashSet<>();
    public static ArrayPool pool = null;
}
