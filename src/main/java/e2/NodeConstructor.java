package e2;

import kotlin.jvm.functions.Function0;

/** A layout node factory under another name. */
public final class NodeConstructor extends u6e6u6d6u6e2 {
    public NodeConstructor(Function0 factory) {
        super(factory);
    }
}
