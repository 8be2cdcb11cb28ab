package theme;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context with a theme (style) of its own over the given one. */
public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
