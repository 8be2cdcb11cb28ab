package c0;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Horizontal under its obfuscated name. */
public final class u6e5u6e1u6ecu6e5 {
    public final Arrangement.Horizontal real;

    public u6e5u6e1u6ecu6e5(Arrangement.Horizontal real) {
        this.real = real;
    }
}
