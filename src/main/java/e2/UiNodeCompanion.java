package e2;

/** ComposeUiNode.Companion as an object; its members are UiNodeOps. */
public final class UiNodeCompanion {
    public static final UiNodeCompanion INSTANCE = new UiNodeCompanion();

    private UiNodeCompanion() {
    }
}
