package ui.layout;

/** A span between its first and last node (ConstraintLayout's WidgetRun) with its wrap size. */
public class LayoutContainer implements LayoutItem {
    public final LayoutNode first = new LayoutNode(this);
    public final LayoutNode last = new LayoutNode(this);
    public long duration;

    public long getDuration() {
        return duration;
    }
}
