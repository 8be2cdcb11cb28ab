package e2;

import kotlin.jvm.functions.Function0;

/** A layout node factory (ComposeUiNode.Constructor). */
public final class Palette extends NodeFactory {
    public Palette(Function0 factory) {
        super(factory);
    }
}
