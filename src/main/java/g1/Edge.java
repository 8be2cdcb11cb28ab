/*
 * Wraps Compose's start alignment once; the private constructor keeps START unique.
 */
package g1;

import androidx.compose.ui.Alignment;

/** Alignment.Start. */
public final class Edge extends Factory {
    public static final Edge START = new Edge();

    private Edge() {
        super(Alignment.Companion.getStart());
    }
}
