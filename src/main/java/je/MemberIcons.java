/*
 * Draws Filled DataObject for a field row and Filled Functions for a method row through the icon
 * bridge, with no content description and the default Modifier.
 */
package je;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DataObjectKt;
import androidx.compose.material.icons.filled.FunctionsKt;
import androidx.compose.ui.Modifier;

/** The dex browser's member-row icons: a field, a method. */
public final class MemberIcons {
    private MemberIcons() {
    }

    public static void fieldIcon(int changed, s0.Composer composer) {
        // The caller's changed bits are not passed on; the bridge gets 0 each time.
        s0.ComposeBridgeKt.icon(DataObjectKt.getDataObject(Icons.Filled.INSTANCE), null, Modifier.Companion, 0L,
                composer.real, 0);
    }

    public static void methodIcon(int changed, s0.Composer composer) {
        s0.ComposeBridgeKt.icon(FunctionsKt.getFunctions(Icons.Filled.INSTANCE), null, Modifier.Companion, 0L,
                composer.real, 0);
    }
}
