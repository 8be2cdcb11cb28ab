package e2;

/** ComposeUiNode.Companion (PaletteKeys holds its factory and setters). */
public final class ThemeHolder {
    public static final ThemeHolder INSTANCE = new ThemeHolder();

    private ThemeHolder() {
    }
}
