/*
 * Tests the debuggable flag bit in the app's ApplicationInfo, using the context that DialogUtils
 * holds.
 */
package debug;

import android.content.pm.ApplicationInfo;

import app.ui.util.DialogUtils;

public final class DebugChecks {
    private DebugChecks() {
    }

    /** Whether this is a debuggable build. */
    public static boolean isEnabled() {
        return (DialogUtils.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
