package com.bumptech.glide;

import android.content.Context;
import android.content.UriPermission;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

import app.ui.util.DialogUtils;

/**
 * Storage Access Framework grants held by the app.
 */
public final class u6e6u6d6u6e0 {
    private u6e6u6d6u6e0() {
    }

    /** Material's attribute resolve: the theme's value of attr, or null when the theme has none. */
    public static TypedValue ۦۗۜ(Context context, int attr) {
        return MaterialAttributes.resolve(context, attr);
    }

    /** Whether the app holds a persisted read and write grant on the given tree URI. */
    public static boolean ۦۗ۫(String treeUri) {
        for (UriPermission permission : DialogUtils.getContext().getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().toString().equals(treeUri) && permission.isReadPermission()
                    && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the app holds that grant on the given package's Android/data folder. */
    public static boolean ۦۗ۬(String packageName) {
        return ۦۗ۫("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F" + packageName);
    }
}
