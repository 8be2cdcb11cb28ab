package c0;

import androidx.compose.foundation.layout.RowScope;

/** Compose's RowScope under its obfuscated name. */
public final class u6e6u6d8u6e7 {
    public final RowScope real;

    public u6e6u6d8u6e7(RowScope real) {
        this.real = real;
    }
}
