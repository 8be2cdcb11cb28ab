package c0;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Horizontal under another name. */
public final class HorizontalArrangement {
    public final Arrangement.Horizontal real;

    public HorizontalArrangement(Arrangement.Horizontal real) {
        this.real = real;
    }
}
