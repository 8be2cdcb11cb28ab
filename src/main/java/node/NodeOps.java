package node;

/** ComposeUiNode.Companion under renamed names. */
public final class NodeOps {
    public static final e2.NodeFactory Constructor = e2.u6e6u6d6u6e0.ۦۖۨ;
    public static final e2.u6e5u6e1u6ecu6e5 SetMeasurePolicy = e2.u6e6u6d6u6e0.ۦۖ۠;
    public static final e2.u6e5u6e1u6ecu6e5 SetDensity = e2.u6e6u6d6u6e0.ۦۖۢ;
    public static final e2.u6e5u6e1u6ecu6e5 SetCompositeKeyHash = e2.u6e6u6d6u6e0.ۦۖۡ;
    public static final e2.NodeCallback SetModifier = e2.u6e6u6d6u6e0.ۦۖۦ;
    public static final e2.u6e5u6e1u6ecu6e5 SetModifierNode = e2.u6e6u6d6u6e0.ۥۡ۬ۥ;

    private NodeOps() {
    }
}
