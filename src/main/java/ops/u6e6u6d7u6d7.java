package ops;

import androidx.compose.ui.text.TextStyle;

/** Compose's TextStyle under its obfuscated name. */
public final class u6e6u6d7u6d7 {
    public final TextStyle real;

    public u6e6u6d7u6d7(TextStyle real) {
        this.real = real;
    }
}
