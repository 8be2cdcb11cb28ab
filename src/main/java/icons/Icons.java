package icons;

import androidx.compose.material.icons.filled.ExpandLessKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons of the dex browser: collapseIcon is ExpandLess. */
public final class Icons {
    private Icons() {
    }

    public static ImageVector collapseIcon() {
        return ExpandLessKt.getExpandLess(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
