package app.codec;

import android.text.TextUtils;

import updater.Updaters;
import oc.Logger;

// A keyed option with a default value and an updater.
public final class Option {
    /**
     * Shared updater used by every option created through of().
     */
    public static final Updaters DEFAULT_UPDATER = new Updaters(2);

    public final Object defaultValue;
    /**
     * volatile so a cache key set on one thread is visible to others; null until set.
     */
    public volatile byte[] cacheKeyBytes;
    public final String key;
    public final OptionUpdater updater;

    public Option(
        final String key,
        final Object defaultValue,
        final OptionUpdater updater
    ) {
        // A null or empty key is rejected; throw null raises a NullPointerException after logging.
        if (TextUtils.isEmpty(key)) {
            Logger.fail("Must not be null or empty");
            throw null;
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    // Create an {@link Option} from a default value and key, using the default updater.
    // @see #Option(String, Object, OptionUpdater)
    public static Option of(final Object defaultValue, final String key) {
        return new Option(key, defaultValue, DEFAULT_UPDATER);
    }

    /**
     * Equality uses only the key, so options with equal keys but different defaults are equal.
     */
    @Override public boolean equals(Object o) {
        if (o instanceof Option) {
            return key.equals(((Option) o).key);
        }
        return false;
    }

    @Override public int hashCode() {
        return key.hashCode();
    }

    @Override public String toString() {
        return "Option{key='" + key + "'}";
    }
}
