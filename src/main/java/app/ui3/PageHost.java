package app.ui3;

/** A transient bar (Material's BaseTransientBottomBar): dismiss(event) dismisses it for that reason (1 its action). */
public interface PageHost {
    void dismiss(int event);
}
