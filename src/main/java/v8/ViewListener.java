/*
 * Adapts Material's window-insets callback so that implementers receive this tree's InsetsCompat
 * and PaddingState wrappers instead of the library types.
 */
package v8;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import z3.InsetsCompat;

/** Material's ViewUtils.OnApplyWindowInsetsListener under this tree's names. */
public interface ViewListener extends ViewUtils.OnApplyWindowInsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets, PaddingState padding);

    /**
     * Material calls this overload. It wraps both arguments in new objects and returns the
     * implementer's result, which already is a WindowInsetsCompat.
     */
    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        return onApplyWindowInsets(view, new InsetsCompat(insets), new PaddingState(padding));
    }
}
