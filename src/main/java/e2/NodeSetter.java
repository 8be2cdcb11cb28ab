package e2;

import kotlin.jvm.functions.Function2;

/** A layout node setter (ComposeUiNode.SetMeasurePolicy and the others). */
public final class NodeSetter {
    public final Function2 block;

    public NodeSetter(Function2 block) {
        this.block = block;
    }
}
