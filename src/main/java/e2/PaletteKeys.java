package e2;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion's layout node factory (CURRENT) and setters. */
public final class PaletteKeys {
    public static final Palette CURRENT = new Palette(ComposeUiNode.Companion.getConstructor());
    public static final u6e5u6e1u6ecu6e5 KEY_ALIGN = u6e6u6d6u6e0.ۦۖ۠;
    public static final u6e5u6e1u6ecu6e5 KEY_STATE = u6e6u6d6u6e0.ۦۖۢ;
    public static final u6e5u6e1u6ecu6e5 KEY_HASH = u6e6u6d6u6e0.ۦۖۡ;
    public static final NodeCallback KEY_GROUP = u6e6u6d6u6e0.ۦۖۦ;
    public static final u6e5u6e1u6ecu6e5 KEY_MODIFIER = u6e6u6d6u6e0.ۥۡ۬ۥ;

    private PaletteKeys() {
    }
}
