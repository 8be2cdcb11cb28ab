/*
 * Wraps a WindowInsetsCompat and exposes its left, right and bottom system window insets in pixels
 * through shorter getters.
 */
package z3;

import androidx.core.view.WindowInsetsCompat;

/** AndroidX's WindowInsetsCompat with its system window insets by edge. */
public class InsetsCompat extends WindowInsetsCompat {
    public InsetsCompat(WindowInsetsCompat insets) {
        super(insets);
    }

    public int getLeft() {
        return getSystemWindowInsetLeft();
    }

    public int getRight() {
        return getSystemWindowInsetRight();
    }

    public int getBottom() {
        return getSystemWindowInsetBottom();
    }
}
