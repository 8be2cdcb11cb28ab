package ops;

import androidx.compose.ui.text.TextStyle;

/** Compose's TextStyle under another name. */
public final class KeyedObject {
    public final TextStyle real;

    public KeyedObject(TextStyle real) {
        this.real = real;
    }
}
