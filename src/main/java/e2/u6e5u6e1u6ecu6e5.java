package e2;

import kotlin.jvm.functions.Function2;

/** A layout node setter (ComposeUiNode.SetMeasurePolicy and the others). */
public class u6e5u6e1u6ecu6e5 {
    public final Function2 block;

    public u6e5u6e1u6ecu6e5(Function2 block) {
        this.block = block;
    }
}
