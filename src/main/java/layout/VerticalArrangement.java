package layout;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Vertical under another name. */
public final class VerticalArrangement {
    public final Arrangement.Vertical real;

    public VerticalArrangement(Arrangement.Vertical real) {
        this.real = real;
    }
}
