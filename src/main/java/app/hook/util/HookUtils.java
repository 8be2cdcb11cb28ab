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

    /** The Parcelable under key, if it is of the given class (BundleCompat.getParcelable). */
    public static <T> T getParcelable(android.os.Bundle bundle, String key, Class<T> clazz) {
        return androidx.core.os.BundleCompat.getParcelable(bundle, key, clazz);
    }

    /** Makes the view visible. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * A lazy column (Compose's LazyColumn, not reversed): content adds the items. Compose 1.7.5's
     * LazyColumn makes its own overscroll effect, so overscroll is not used.
     */
    public static void render(ui.Modifier modifier, app.list.ListSpec state, c0.ModifierSet contentPadding,
            c0.SpacingFactory arrangement, g1.Factory alignment, app.flow2.FlowSource fling, boolean userScrollEnabled,
            app.list.Overscroll overscroll, gc.Action content, s0.Composer composer, int changed) {
        s0.ComposeBridgeKt.lazyColumn(g1.UiModifier.of(modifier), state.real, contentPadding.real, arrangement.real,
                alignment.real, fling.real, userScrollEnabled, content, composer.real, changed);
    }
}
