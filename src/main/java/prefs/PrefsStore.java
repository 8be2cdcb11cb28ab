package prefs;

/** The second argument of the three-argument composable lambda GestureDispatchTask restarts. */
public interface PrefsStore {
}
