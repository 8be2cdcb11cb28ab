package ops;

import androidx.compose.ui.text.TextStyle;

/** Compose's TextStyle under another name. */
public final class KeyedObject {
    public final TextStyle real;

    public KeyedObject(TextStyle real) {
        this.real = real;
    }

    /**
     * TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight) with packed
     * sizes; the mask's defaulted parameters come in unset (colour 0, size 0) and stay unset.
     */
    public KeyedObject(long color, long fontSize, r2.Tone weight, r2.Easing family, long letterSpacing,
            long lineHeight, int mask) {
        this(s0.ComposeBridgeKt.textStyle(color, fontSize, weight.real, family.real, letterSpacing, lineHeight));
    }
}
