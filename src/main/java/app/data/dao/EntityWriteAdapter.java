package app.data.dao;

import app.data.AppConfigEntity;
import app.data.CollectionEntity;
import app.data.ExtensionConfig;
import sqlite.ClosableResource;

/**
 * The insert statements of the three config tables (Room's EntityInsertAdapter), picked by kind:
 * 0 AppConfig, 1 CollectionEntity, any other ExtensionConfigEntity. A row with the same id is
 * replaced; id 0 takes the next id.
 */
public final class EntityWriteAdapter extends com.bumptech.glide.u6e6u6d6u6ec {
    public final int kind;

    public EntityWriteAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public String ۦۖۛ() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `AppConfig` (`packageName`,`appName`,`versionName`,`description`,`config`,`enable`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            case 1:
                return "INSERT OR REPLACE INTO `CollectionEntity` (`name`,`config`,`type`,`id`) VALUES (?,?,?,nullif(?, 0))";
            default:
                return "INSERT OR REPLACE INTO `ExtensionConfigEntity` (`id`,`appName`,`packageName`,`config`,`enable`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override
    public void ۦۖۧ(ClosableResource statement, Object entity) {
        switch (kind) {
            case 0: {
                AppConfigEntity config = (AppConfigEntity) entity;
                statement.bindString(1, config.getPackageName());
                statement.bindString(2, config.getAppName());
                statement.bindString(3, config.getVersionName());
                statement.bindString(4, config.getDescription());
                statement.bindString(5, config.getConfig());
                statement.bindLong(6, config.isEnable() ? 1L : 0L);
                statement.bindLong(7, config.getId());
                return;
            }
            case 1: {
                CollectionEntity collection = (CollectionEntity) entity;
                statement.bindString(1, collection.getName());
                statement.bindString(2, collection.getConfig());
                statement.bindString(3, collection.getType());
                statement.bindLong(4, collection.getId());
                return;
            }
            default: {
                ExtensionConfig extension = (ExtensionConfig) entity;
                statement.bindLong(1, extension.getId());
                statement.bindString(2, extension.getAppName());
                statement.bindString(3, extension.getPackageName());
                statement.bindString(4, extension.getConfig());
                statement.bindLong(5, extension.isEnable() ? 1L : 0L);
            }
        }
    }
}
