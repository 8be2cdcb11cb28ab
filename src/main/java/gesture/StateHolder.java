package gesture;

import androidx.compose.runtime.CompositionLocalMap;

/** Compose's CompositionLocalMap under another name. */
public final class StateHolder extends a1.u6e6u6d6u6db {
    public StateHolder(CompositionLocalMap real) {
        super(real);
    }
}
