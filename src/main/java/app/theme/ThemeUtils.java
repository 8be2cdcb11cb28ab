package app.theme;

import android.content.Context;
import android.util.TypedValue;

/** Theme attribute lookups. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The colour the context's theme gives the attribute. */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
