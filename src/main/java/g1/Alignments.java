package g1;

import androidx.compose.ui.Alignment;

/** Alignment.Companion: CENTER_VERTICALLY. */
public final class Alignments {
    public static final VerticalAlignment CENTER_VERTICALLY =
            new VerticalAlignment(Alignment.Companion.getCenterVertically());

    private Alignments() {
    }
}
