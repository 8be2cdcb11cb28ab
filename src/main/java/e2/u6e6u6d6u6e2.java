package e2;

import kotlin.jvm.functions.Function0;

/** A layout node factory (ComposeUiNode.Constructor). */
public class u6e6u6d6u6e2 {
    public final Function0 factory;

    public u6e6u6d6u6e2(Function0 factory) {
        this.factory = factory;
    }
}
