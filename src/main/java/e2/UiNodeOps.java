/*
 * Wraps each of ComposeUiNode.Companion's factory and setter functions once, at class
 * initialisation, in holder objects that PaletteKeys shares.
 */
package e2;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion's factory and setters under readable names. */
public final class UiNodeOps {
    public static final NodeConstructor CONSTRUCTOR = new NodeConstructor(ComposeUiNode.Companion.getConstructor());
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter SET_LOCAL_MAP = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    /**
     * Unlike the setters, ON_ATTACH wraps no function, since NodeCallback holds no state.
     */
    public static final NodeCallback ON_ATTACH = new NodeCallback();
    public static final NodeSetter SET_MODIFIER = new NodeSetter(ComposeUiNode.Companion.getSetModifier());

    private UiNodeOps() {
    }
}
