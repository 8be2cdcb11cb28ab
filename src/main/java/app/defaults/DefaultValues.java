package app.defaults;

import gesture.Flag;

/**
 * Single shared Flag instance, created once when this class loads.
 */
public final class DefaultValues implements DefaultsSource {
    public static final Flag FLAG = new Flag(13);
}
