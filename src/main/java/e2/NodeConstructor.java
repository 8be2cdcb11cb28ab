package e2;

import kotlin.jvm.functions.Function0;

/** A layout node factory under another name. */
public final class NodeConstructor extends NodeFactory {
    public NodeConstructor(Function0 factory) {
        super(factory);
    }
}
