package display;

import android.content.Context;
import android.view.Window;

import com.google.android.material.internal.EdgeToEdgeUtils;

/**
 * Lays a window out edge to edge: content goes under transparent system bars and handles their
 * insets itself. The int the callers pass is not used.
 */
public final class EdgeToEdgeHelper {
    public EdgeToEdgeHelper(Context context, int unused) {
    }

    public void apply(Window window) {
        EdgeToEdgeUtils.applyEdgeToEdge(window, true);
    }
}
