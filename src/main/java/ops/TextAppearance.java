package ops;

import androidx.compose.ui.text.TextStyle;

/** Compose's TextStyle under another name. */
public final class TextAppearance {
    public final TextStyle real;

    public TextAppearance(TextStyle real) {
        this.real = real;
    }
}
