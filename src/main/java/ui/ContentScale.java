/*
 * Holds the top vertical alignment as a static constant.
 */
package ui;

import androidx.compose.ui.Alignment;

/** INSTANCE is Alignment.Top. */
public final class ContentScale {
    public static final Alignment.Vertical INSTANCE = Alignment.Companion.getTop();

    private ContentScale() {
    }
}
