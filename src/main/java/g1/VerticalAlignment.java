/*
 * Holds one Compose vertical alignment in real, fixed at construction.
 */
package g1;

import androidx.compose.ui.Alignment;

/** Compose's Alignment.Vertical under another name. */
public final class VerticalAlignment {
    public final Alignment.Vertical real;

    public VerticalAlignment(Alignment.Vertical real) {
        this.real = real;
    }
}
