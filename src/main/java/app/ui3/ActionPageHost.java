package app.ui3;

/** A transient bar with an action button (Material's Snackbar): the action's tap dismisses it. */
public interface ActionPageHost extends PageHost {
}
