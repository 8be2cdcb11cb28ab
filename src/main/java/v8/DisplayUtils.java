/*
 * Converts a dp count to pixels for a context by delegating to Material's ViewUtils.
 */
package v8;

import android.content.Context;

import com.google.android.material.internal.ViewUtils;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dpToPx(Context context, int dp) {
        return ViewUtils.dpToPx(context, dp);
    }
}
