/*
 * Writes and deletes a package's customConfig.json and extensionConfig.json through plain
 * java.io.File access under that package's external Android/data folder. Each delete builds the
 * same fixed path as its matching write, so it removes exactly what that write created. The
 * permission check passes for packages that are not installed. Otherwise it depends on the
 * externalStorageAccess setting and on the WRITE_EXTERNAL_STORAGE grant.
 */
package app.config;

import android.content.pm.PackageManager;

import java.io.File;

import app.permission.PermissionRequester;

import app.config.io.AppSettings;
import app.config.io.FileUtil;
import app.config.io.PackageUtils;
import app.config.settings.ServiceLocator;
import app.config.store.ConfigFileStore;

import app.ui.util.DialogUtils;

public final class DirectConfigFileStore implements ConfigFileStore {
    @Override
    public final boolean deleteCustomConfig(String packageName) {
        String filePath = "/storage/emulated/0/Android/data/" + packageName + "/galriZo/config/customConfig.json";
        File file = new File(filePath);
        if (!file.exists()) {
            // A missing file counts as already deleted, so the call reports success.
            return true;
        }
        // A directory at the path is removed recursively. Otherwise the result of File.delete is
        // returned, which is false when removal fails.
        return file.isDirectory() ? FileUtil.deleteRecursive(file) : file.delete();
    }

    @Override
    public final boolean deleteExtensionConfig(String packageName) {
        String filePath = "/storage/emulated/0/Android/data/" + packageName + "/galriZo/config/extensionConfig.json";
        File file = new File(filePath);
        if (!file.exists()) {
            return true;
        }
        return file.isDirectory() ? FileUtil.deleteRecursive(file) : file.delete();
    }

    @Override
    public final boolean hasStoragePermission(String packageName) {
        if (!PackageUtils.isInstalled(packageName)) {
            return true;
        } else {
            AppSettings settings = ServiceLocator.getAppSettings();
            // Returns true when the externalStorageAccess setting is off. When it is on,
            // WRITE_EXTERNAL_STORAGE must be granted to the dialog context.
            return !(Boolean) settings.externalStorageAccess.getValue(settings, AppSettings.delegatedProperties[14]) || PermissionRequester.checkPermission(DialogUtils.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public final synchronized boolean writeCustomConfig(String packageName, String content) {
        return FileUtil.writeText("/storage/emulated/0/Android/data/" + packageName + "/galriZo/config/customConfig.json", content);
    }

    @Override
    public final boolean writeExtensionConfig(String packageName, String content) {
        return FileUtil.writeText("/storage/emulated/0/Android/data/" + packageName + "/galriZo/config/extensionConfig.json", content);
    }
}
