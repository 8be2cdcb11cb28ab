package c0;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's Arrangement.Vertical under another name. */
public class SpacingFactory {
    public final Arrangement.Vertical real;

    public SpacingFactory(Arrangement.Vertical real) {
        this.real = real;
    }
}
