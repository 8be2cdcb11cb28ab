/*
 * Forwards to ViewCompat, so callers can set a view's insets listener or apply insets through one
 * static helper class that is never instantiated.
 */
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** ViewCompat's insets calls. */
public final class InsetsUtils {
    private InsetsUtils() {
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        // ViewCompat keeps one such listener per view, so this replaces any earlier one.
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /** The view's own handling of the insets (ViewCompat.onApplyWindowInsets). */
    public static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    /** Same as applyInsets. */
    public static WindowInsetsCompat applyTo(View view, WindowInsetsCompat insets) {
        return applyInsets(view, insets);
    }
}
