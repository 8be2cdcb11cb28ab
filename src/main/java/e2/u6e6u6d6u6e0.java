package e2;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion: the layout node factory and setters. */
public final class u6e6u6d6u6e0 {
    public static final NodeFactory ۦۖۨ = new NodeFactory(ComposeUiNode.Companion.getConstructor());
    public static final u6e5u6e1u6ecu6e5 ۦۖ۠ = new u6e5u6e1u6ecu6e5(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final u6e5u6e1u6ecu6e5 ۦۖۢ = new u6e5u6e1u6ecu6e5(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final u6e5u6e1u6ecu6e5 ۦۖۡ = new u6e5u6e1u6ecu6e5(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeCallback ۦۖۦ = new NodeCallback();
    public static final u6e5u6e1u6ecu6e5 ۥۡ۬ۥ = new u6e5u6e1u6ecu6e5(ComposeUiNode.Companion.getSetModifier());

    private u6e6u6d6u6e0() {
    }
}
