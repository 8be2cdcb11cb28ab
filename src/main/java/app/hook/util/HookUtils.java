package app.hook.util;

import android.content.res.Resources;
import android.view.View;

/**
 * Screen-size helpers.
 */
public final class HookUtils {
    private HookUtils() {
    }

    /** Density-independent pixels to pixels, at the system display's density. */
    public static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp) {
        return dp(dp);
    }

    public static float dpToPixels(float dp) {
        return dp(dp);
    }

    /** Adds the preferences to the group in order. */
    public static void addPreferences(androidx.preference.PreferenceGroup group, androidx.preference.Preference... preferences) {
        for (androidx.preference.Preference preference : preferences) {
            group.addPreference(preference);
        }
    }

    /** Makes the view visible. */
    /** The Parcelable under key, if it is of the given class (BundleCompat.getParcelable). */
    public static <T> T getParcelable(android.os.Bundle bundle, String key, Class<T> clazz) {
        return androidx.core.os.BundleCompat.getParcelable(bundle, key, clazz);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
