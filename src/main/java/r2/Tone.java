package r2;

import androidx.compose.ui.text.font.FontWeight;

/** Compose's FontWeight under another name; DEFAULT is the normal weight (400). */
public final class Tone {
    public static final Tone DEFAULT = new Tone(FontWeight.Companion.getNormal());
    public final FontWeight real;

    public Tone(FontWeight real) {
        this.real = real;
    }
}
