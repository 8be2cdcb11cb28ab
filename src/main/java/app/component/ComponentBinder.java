package app.component;

import app.prefs.BooleanPreference;

/**
 * Binds a part to the preference it shows.
 */
public interface ComponentBinder {
    void apply(Component target, BooleanPreference prefs);
}
