package events;

import app.prefs.BooleanPreference;

/** Receives editor events; the second argument is the subscription, which the receiver may end. */
public interface EditorEventListener {
    void onEvent(affinityRun event, BooleanPreference subscription);
}
