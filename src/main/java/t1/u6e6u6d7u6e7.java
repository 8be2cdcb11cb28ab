package t1;

import androidx.compose.ui.graphics.painter.Painter;

/** Compose's Painter under its obfuscated name. */
public final class u6e6u6d7u6e7 {
    public final Painter real;

    public u6e6u6d7u6e7(Painter real) {
        this.real = real;
    }
}
