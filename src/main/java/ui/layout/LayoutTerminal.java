package ui.layout;

/** A container that ends a path (ConstraintLayout's HelperReferences): traversal stops at it. */
public class LayoutTerminal extends LayoutContainer {
}
