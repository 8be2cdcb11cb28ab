package app.component;

/**
 * A settings screen part that shows a preference.
 */
public interface Component {
}
