package app.config.store;

import java.io.File;

import app.ui.util.DialogUtils;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * The config files a target app reads (its customConfig.json and extensionConfig.json): write or
 * delete them, and whether its storage may be written. Each call reports success.
 */
public interface ConfigFileStore {
    boolean deleteCustomConfig(String packageName);

    boolean deleteExtensionConfig(String packageName);

    boolean hasStoragePermission(String packageName);

    boolean writeCustomConfig(String packageName, String content);

    boolean writeExtensionConfig(String packageName, String content);

    default boolean save(String packageName, String json) {
        return writeCustomConfig(packageName, json);
    }

    /** Whether the app's config file can be reached, so a copy of it can be kept. */
    default boolean exists(String packageName) {
        return hasStoragePermission(packageName);
    }

    /** Whether the store reaches the files kept under the key (an app's package name). */
    default boolean contains(String key) {
        return exists(key);
    }

    static File deletedFile(String packageName) {
        return new File(DialogUtils.getContext().getFilesDir(), "deleted/" + packageName + ".json");
    }

    /** Writes the kept copy back as the app's config and drops it; false when there is none. */
    default boolean resetFromDeleted(String packageName) {
        File file = deletedFile(packageName);
        if (!file.exists()) {
            return false;
        }
        boolean written = writeCustomConfig(packageName, FilesKt.readText(file, Charsets.UTF_8));
        file.delete();
        return written;
    }
}
