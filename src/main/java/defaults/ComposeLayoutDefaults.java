package defaults;

import android.view.ViewGroup;

/** Layout params of a Compose activity's content view. */
public final class ComposeLayoutDefaults {
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ComposeLayoutDefaults() {
    }
}
