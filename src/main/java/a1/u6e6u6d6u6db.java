package a1;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** Compose's CompositionLocalMap under another name, handing reads on to the real map. */
public class u6e6u6d6u6db implements CompositionLocalMap {
    public final CompositionLocalMap real;

    public u6e6u6d6u6db(CompositionLocalMap real) {
        this.real = real;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return real.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof u6e6u6d6u6db && ((u6e6u6d6u6db) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
