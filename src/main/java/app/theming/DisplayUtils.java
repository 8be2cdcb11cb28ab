/*
 * Checks that a context's theme suits a Material component's style before the component reads its
 * attributes. validateStyle asks for a Material theme only when the style sets
 * enforceMaterialTheme, and always asks for an AppCompat one. validateStyleable lets the library's
 * obtainStyledAttributes run its own checks, including those for the text appearance indices, and
 * discards the array.
 */
package app.theming;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

/** Material's theme enforcement: a component's style may require a Material or AppCompat theme and a text appearance. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static void validateStyle(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean enforceMaterialTheme = a.getBoolean(R.styleable.ThemeEnforcement_enforceMaterialTheme, false);
        // Recycled before the theme checks run, so the array is already returned if one of them
        // throws.
        a.recycle();
        if (enforceMaterialTheme) {
            TypedValue isMaterialTheme = new TypedValue();
            boolean resolved = context.getTheme().resolveAttribute(R.attr.isMaterialTheme, isMaterialTheme, true);
            // Only a theme that lacks isMaterialTheme, or sets it to boolean false, reaches the
            // library check, which may throw; any other resolved value passes.
            if (!resolved || (isMaterialTheme.type == TypedValue.TYPE_INT_BOOLEAN && isMaterialTheme.data == 0)) {
                ThemeEnforcement.checkMaterialTheme(context);
            }
        }
        ThemeEnforcement.checkAppCompatTheme(context);
    }

    public static void validateStyleable(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int[] textAppearanceResIndices) {
        ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceResIndices).recycle();
    }
}
