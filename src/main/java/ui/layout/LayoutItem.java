package ui.layout;

/** Something a layout node can depend on: another node or a container (ConstraintLayout's Dependency). */
public interface LayoutItem {
}
