package node;

/** ComposeUiNode.Companion under renamed names. */
public final class NodeOps {
    public static final e2.NodeFactory Constructor = e2.UiNodeOps.CONSTRUCTOR;
    public static final e2.NodeSetter SetMeasurePolicy = e2.UiNodeOps.SET_MEASURE_POLICY;
    public static final e2.NodeSetter SetDensity = e2.UiNodeOps.SET_LOCAL_MAP;
    public static final e2.NodeSetter SetCompositeKeyHash = e2.UiNodeOps.SET_COMPOSITE_KEY_HASH;
    public static final e2.NodeCallback SetModifier = e2.UiNodeOps.ON_ATTACH;
    public static final e2.NodeSetter SetModifierNode = e2.UiNodeOps.SET_MODIFIER;

    private NodeOps() {
    }
}
