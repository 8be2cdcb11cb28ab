package e2;

import kotlin.jvm.functions.Function0;

/** A layout node factory (ComposeUiNode.Constructor). */
public class NodeFactory {
    public final Function0 factory;

    public NodeFactory(Function0 factory) {
        this.factory = factory;
    }
}
