/*
 * Builds an insert statement's SQL and binds one entity's fields to it. Both methods switch on the
 * same kind, so each placeholder in the SQL meets the value bound at that position. The first
 * method supplies the statement text, and the second fills the compiled statement once per entity.
 */
package app.data.dao;

import app.data.AppConfigEntity;
import app.data.CollectionEntity;
import app.data.ExtensionConfig;
import sqlite.ClosableResource;

/**
 * The insert statements of the three config tables (Room's EntityInsertAdapter), picked by kind:
 * 0 AppConfig, 1 CollectionEntity, 5 WorkManager's Preference (key, long value), any other
 * ExtensionConfigEntity. A row with the same id is replaced; id 0 takes the next id.
 */
public final class EntityWriteAdapter extends com.bumptech.glide.u6e6u6d6u6ec {
    /**
     * Fixed at construction, so the SQL text and the bind order always describe the same table.
     */
    public final int kind;

    public EntityWriteAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public String ۦۖۛ() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite picks the next row id;
                // an id of 7 instead replaces row 7.
                return "INSERT OR REPLACE INTO `AppConfig` (`packageName`,`appName`,`versionName`,`description`,`config`,`enable`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            case 5:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `CollectionEntity` (`name`,`config`,`type`,`id`) VALUES (?,?,?,nullif(?, 0))";
            default:
                // Here the id is the first placeholder, whereas AppConfig and CollectionEntity
                // bind it last, so this kind's binding starts with the id.
                return "INSERT OR REPLACE INTO `ExtensionConfigEntity` (`id`,`appName`,`packageName`,`config`,`enable`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override
    public void ۦۖۧ(ClosableResource statement, Object entity) {
        // Bind indexes are 1-based and must follow the column order of the SQL for the same kind.
        switch (kind) {
            case 0: {
                AppConfigEntity config = (AppConfigEntity) entity;
                statement.bindString(1, config.getPackageName());
                statement.bindString(2, config.getAppName());
                statement.bindString(3, config.getVersionName());
                statement.bindString(4, config.getDescription());
                statement.bindString(5, config.getConfig());
                // The flag is stored as the integer 1 or 0.
                statement.bindLong(6, config.isEnable() ? 1L : 0L);
                // The id goes to the seventh placeholder, the one wrapped in nullif.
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
            case 5: {
                androidx.work.impl.model.Preference preference = (androidx.work.impl.model.Preference) entity;
                statement.bindString(1, preference.getKey());
                // The value is a nullable Long; a null binds SQL NULL rather than being unboxed,
                // which would throw NullPointerException.
                if (preference.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, preference.getValue());
                }
                return;
            }
            // Every kind other than 0, 1 and 5 lands here, matching the default branch of the SQL
            // switch.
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
