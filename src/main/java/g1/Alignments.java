/*
 * Wraps Compose's vertical alignments once at class initialisation, so callers share one
 * VerticalAlignment per value.
 */
package g1;

import androidx.compose.ui.Alignment;

/** Alignment.Companion: CENTER_VERTICALLY, TOP. */
public final class Alignments {
    public static final VerticalAlignment CENTER_VERTICALLY =
            new VerticalAlignment(Alignment.Companion.getCenterVertically());
    public static final VerticalAlignment TOP = new VerticalAlignment(Alignment.Companion.getTop());

    private Alignments() {
    }
}
