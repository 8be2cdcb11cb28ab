package gesture;

import androidx.compose.runtime.CompositionLocalMap;

/** Compose's CompositionLocalMap under another name. */
public final class LocalMap extends a1.u6e6u6d6u6db {
    public LocalMap(CompositionLocalMap real) {
        super(real);
    }
}
