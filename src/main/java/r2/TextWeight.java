package r2;

import androidx.compose.ui.text.font.FontWeight;

/** Compose's FontWeight under another name: HEADER is SemiBold (600). */
public final class TextWeight {
    public static final TextWeight HEADER = new TextWeight(FontWeight.Companion.getSemiBold());
    public final FontWeight real;

    public TextWeight(FontWeight real) {
        this.real = real;
    }
}
