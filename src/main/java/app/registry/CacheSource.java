package app.registry;

/** Where a ResourceCache gets what it caches. */
public interface CacheSource {
}
