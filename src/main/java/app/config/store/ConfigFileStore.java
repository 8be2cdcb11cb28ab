package app.config.store;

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
}
