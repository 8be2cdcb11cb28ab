package app.popup.anim;

/**
 * Something a popup animation holds while it runs, released when it ends or is cancelled.
 */
public interface MultiTypeHolder {
    void release();
}
