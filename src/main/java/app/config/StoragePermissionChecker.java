/*
 * Implements the same config store contract through DocumentHelper and storage grants rather than
 * through plain file access. Every method first returns true for a package that is not installed,
 * without touching storage. Deletes pass DocumentHelper.writeFile the full file path. Writes pass
 * writeConfigFile only the file name together with the dialog context. The permission check picks
 * its grant test from the mode fixed at construction.
 */
package app.config;

import app.config.file.DocumentHelper;
import app.config.file.StorageGrants;
import app.config.io.AppSettings;
import app.config.io.PackageUtils;
import app.config.settings.ServiceLocator;
import app.config.store.ConfigFileStore;

import app.ui.util.DialogUtils;

public final class StoragePermissionChecker implements ConfigFileStore {
    /**
     * Set once by the constructor. 0 selects the per-package data folder grant check, and any
     * other value selects the single document-tree grant check.
     */
    public final int mode;

    public StoragePermissionChecker(int i) {
        mode = i;
    }

    @Override
    public boolean deleteCustomConfig(String packageName) {
        if (!PackageUtils.isInstalled(packageName)) {
            return true;
        } else
            return DocumentHelper.writeFile(packageName, "/storage/emulated/0/Android/data/" + packageName + "/galriZo/config/customConfig.json");
    }

    @Override
    public boolean deleteExtensionConfig(String packageName) {
        if (!PackageUtils.isInstalled(packageName)) {
            return true;
        } else
            return DocumentHelper.writeFile(packageName, "/storage/emulated/0/Android/data/" + packageName + "/galriZo/config/extensionConfig.json");
    }

    @Override
    public boolean hasStoragePermission(String packageName) {
        if (!PackageUtils.isInstalled(packageName)) {
            return true;
        } else {
            AppSettings settings = ServiceLocator.getAppSettings();
            // With externalStorageAccess off, no grant is needed and the check passes.
            if ((Boolean) settings.externalStorageAccess.getValue(settings, AppSettings.delegatedProperties[14])) {
                boolean hasAccess;
                switch (mode) {
                    case 0:
                        hasAccess = StorageGrants.hasDataFolderGrant(packageName);
                        break;
                    default:
                        // All packages share this one tree URI, so packageName plays no part in
                        // this branch.
                        String treeUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";
                        hasAccess = StorageGrants.hasTreeGrant(treeUri);
                        break;
                }
                return hasAccess;
            } else {
                return true;
            }
        }
    }

    @Override
    public synchronized boolean writeCustomConfig(String packageName, String content) {
        if (!PackageUtils.isInstalled(packageName)) {
            return true;
        } else
            return DocumentHelper.writeConfigFile(DialogUtils.getContext(), packageName, "customConfig.json", content);
    }

    @Override
    public boolean writeExtensionConfig(String packageName, String content) {
        if (!PackageUtils.isInstalled(packageName)) {
            return true;
        } else
            return DocumentHelper.writeConfigFile(DialogUtils.getContext(), packageName, "extensionConfig.json", content);
    }
}
