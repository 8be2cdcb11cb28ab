package e2;

import j1.Bounds;

/**
 * A node's layout: state.measure places it in the window.
 */
public class ViewUtils {
    public final ViewUtils state = this;
    public final ViewMeasure measure = new ViewMeasure();

    public static ViewUtils getNode(Bounds bounds) {
        return bounds.layout;
    }
}
