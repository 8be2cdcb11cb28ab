package r2;

import androidx.compose.ui.text.font.FontFamily;

/** Compose's FontFamily under another name; DEFAULT is the platform default family. */
public final class Easing {
    public static final Easing DEFAULT = new Easing(FontFamily.Companion.getDefault());
    public final FontFamily real;

    public Easing(FontFamily real) {
        this.real = real;
    }
}
