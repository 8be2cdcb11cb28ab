package gesture;

import androidx.compose.runtime.CompositionLocalMap;

/** Compose's CompositionLocalMap under another name. */
public final class StateHolder extends LocalMap {
    public StateHolder(CompositionLocalMap real) {
        super(real);
    }
}
