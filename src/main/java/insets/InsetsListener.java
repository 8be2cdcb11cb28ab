/*
 * Lets a listener work with InsetsCompat: the androidx callback wraps the incoming insets in a new
 * InsetsCompat and returns whatever the listener's own overload returns.
 */
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** androidx OnApplyWindowInsetsListener over InsetsCompat. */
public interface InsetsListener extends OnApplyWindowInsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyWindowInsets(view, new InsetsCompat(insets));
    }
}
