package app.registry;

import java.util.HashSet;

import app.live.LiveService;

import app.live.LiveServiceListener;

public abstract class CacheManager {
    /**
     * listener starts null; DeathHandler kinds 0 and 1 throw while it stays null.
     */
    public static final HashSet<LiveService> caches = new HashSet<>();
    public static LiveServiceListener listener = null;
}
