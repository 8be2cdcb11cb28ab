package app.popup;

/**
 * Dismisses a popup once its exit animation ends.
 */
public interface DismissCallback {
    void dismiss(boolean animate);
}
