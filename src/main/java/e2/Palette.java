package e2;

import kotlin.jvm.functions.Function0;

/** A layout node factory (ComposeUiNode.Constructor). */
public final class Palette extends u6e6u6d6u6e2 {
    public Palette(Function0 factory) {
        super(factory);
    }
}
