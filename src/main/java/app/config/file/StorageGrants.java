package app.config.file;

import android.content.UriPermission;

import app.ui.util.DialogUtils;

/**
 * Storage Access Framework grants held by the app.
 */
public final class StorageGrants {
    private StorageGrants() {
    }

    /** Whether the app holds a persisted read and write grant on the given tree URI. */
    public static boolean hasTreeGrant(String treeUri) {
        for (UriPermission permission : DialogUtils.getContext().getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().toString().equals(treeUri) && permission.isReadPermission()
                    && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the app holds that grant on the given package's Android/data folder. */
    public static boolean hasDataFolderGrant(String packageName) {
        return hasTreeGrant("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F" + packageName);
    }
}
