/*
 * Gives the layout-node factory and setters key names; every setter key and KEY_GROUP is the very
 * UiNodeOps instance, so identity checks against either class agree.
 */
package e2;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion's layout node factory (CURRENT) and setters. */
public final class PaletteKeys {
    /**
     * Wraps ComposeUiNode's constructor in a new Palette rather than reusing
     * UiNodeOps.CONSTRUCTOR.
     */
    public static final Palette CURRENT = new Palette(ComposeUiNode.Companion.getConstructor());
    public static final NodeSetter KEY_ALIGN = UiNodeOps.SET_MEASURE_POLICY;
    public static final NodeSetter KEY_STATE = UiNodeOps.SET_LOCAL_MAP;
    public static final NodeSetter KEY_HASH = UiNodeOps.SET_COMPOSITE_KEY_HASH;
    public static final NodeCallback KEY_GROUP = UiNodeOps.ON_ATTACH;
    public static final NodeSetter KEY_MODIFIER = UiNodeOps.SET_MODIFIER;

    private PaletteKeys() {
    }
}
