package t1;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Compose's ImageVector under its obfuscated name. */
public final class u6e6u6d6u6e2 {
    public final ImageVector real;

    public u6e6u6d6u6e2(ImageVector real) {
        this.real = real;
    }
}
