package c0;

import androidx.compose.foundation.layout.RowScope;

/** Compose's RowScope as the compiled parts see it. */
public final class RowScopeHolder {
    public final RowScope real;

    public RowScopeHolder(RowScope real) {
        this.real = real;
    }
}
