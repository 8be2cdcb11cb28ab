package app.codec;

/**
 * Glide's Option.CacheKeyUpdater: writes an option's value into a cache key.
 */
public interface OptionUpdater extends com.bumptech.glide.load.Option.CacheKeyUpdater<Object> {
}
