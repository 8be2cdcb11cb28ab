/*
 * Static wrappers over AndroidX compat helpers for checking and requesting runtime permissions and
 * for loading a colour state list through AppCompat.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionRequester {
    private PermissionRequester() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        // Checks whether this app itself holds the permission, not any caller.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Returns at once; the grant result reaches the activity's onRequestPermissionsResult under
     * the same requestCode.
     */
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** The colour state list of a colour resource, or null if there is none. */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
