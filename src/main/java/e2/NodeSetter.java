package e2;

import kotlin.jvm.functions.Function2;

/** A layout node setter under another name. */
public final class NodeSetter extends u6e5u6e1u6ecu6e5 {
    public NodeSetter(Function2 block) {
        super(block);
    }
}
