package backup;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The collapse icon of collapsible rows (ExpandLess). */
public final class BackupCollector {
    private BackupCollector() {
    }

    public static ImageVector collapseIcon() {
        return icons.Icons.collapseIcon();
    }
}
