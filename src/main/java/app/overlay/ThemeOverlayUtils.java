package app.overlay;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/** Material's theme overlay: wraps the context in the materialThemeOverlay the style names, if any. */
public final class ThemeOverlayUtils {
    private ThemeOverlayUtils() {
    }

    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, set, defStyleAttr, defStyleRes);
    }
}
