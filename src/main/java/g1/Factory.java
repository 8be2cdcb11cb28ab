package g1;

import androidx.compose.ui.Alignment;

/** Compose's Alignment.Horizontal under another name. */
public class Factory {
    public final Alignment.Horizontal real;

    public Factory(Alignment.Horizontal real) {
        this.real = real;
    }
}
