package s0;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

/**
 * A compiled composable lambda of this app (Function2 or Function3) as Compose calls it: its
 * composer and row or animated-visibility scope are handed over under the names the lambda casts to.
 */
public final class ComposeContent implements FunctionBase, Function2, Function3 {
    public final Object block;

    public ComposeContent(Object block) {
        this.block = block;
    }

    public static s0.Composer wrap(Object composer) {
        return new runtime.Composer((Composer) composer);
    }

    /** The arity Kotlin checks before it calls a lambda: that of the block. */
    @Override
    public int getArity() {
        return block instanceof Function3 ? 3 : 2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) block).invoke(wrap(composer), changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Object shown = scope instanceof RowScope ? new c0.RowScopeHolder((RowScope) scope)
                : scope instanceof AnimatedVisibilityScope ? new v.LayoutScope((AnimatedVisibilityScope) scope) : scope;
        return ((Function3) block).invoke(shown, wrap(composer), changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComposeContent && ((ComposeContent) other).block.equals(block);
    }

    @Override
    public int hashCode() {
        return block.hashCode();
    }
}
