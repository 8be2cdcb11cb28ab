/*
 * Wraps an AnimatedVisibilityScope in a final holder whose one field exposes it unchanged.
 */
package v;

import androidx.compose.animation.AnimatedVisibilityScope;

/** Compose's AnimatedVisibilityScope under another name. */
public final class LayoutScope {
    public final AnimatedVisibilityScope real;

    public LayoutScope(AnimatedVisibilityScope real) {
        this.real = real;
    }
}
