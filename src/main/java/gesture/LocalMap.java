/*
 * Wraps a Compose CompositionLocalMap, passing each read straight through and basing equality and
 * hash on the wrapped map alone.
 */
package gesture;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** Compose's CompositionLocalMap under another name, handing reads on to the real map. */
public class LocalMap implements CompositionLocalMap {
    public final CompositionLocalMap real;

    public LocalMap(CompositionLocalMap real) {
        this.real = real;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return real.get(key);
    }

    @Override
    public boolean equals(Object other) {
        // A StateHolder can equal a LocalMap that wraps the same map, but an unwrapped map never
        // equals a wrapper.
        return other instanceof LocalMap && ((LocalMap) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
