package ui.layout;

import java.util.ArrayList;

/**
 * One end of a container (ConstraintLayout's DependencyNode): the container it belongs to, the
 * items that depend on it and its margin (duration) from the node it follows.
 */
public class LayoutNode implements LayoutItem {
    public final LayoutContainer container;
    public final ArrayList children = new ArrayList();
    public long duration;

    public LayoutNode(LayoutContainer container) {
        this.container = container;
    }
}
