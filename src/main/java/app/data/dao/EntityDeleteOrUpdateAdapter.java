/*
 * Supplies the SQL text and parameter binding for six statements, chosen by the kind given to the
 * constructor. Kinds 0, 2 and 4 delete by id from AppConfig, CollectionEntity and
 * ExtensionConfigEntity. Kinds 1 and 3, and every other value, update those tables. ۦۖۛ returns
 * the statement text and ۦۖۧ binds an entity's values into its placeholders, so both calls see the
 * same kind. The entity passed in must be of the class that kind casts to, or the cast throws
 * ClassCastException.
 */
package app.data.dao;

import app.data.AppConfigEntity;
import app.data.CollectionEntity;
import app.data.ExtensionConfig;
import sqlite.ClosableResource;

public final class EntityDeleteOrUpdateAdapter extends com.bumptech.glide.u6e6u6d6u6ec {
    /**
     * Fixed at construction; it selects both the SQL text and the binding branch, which keeps the
     * two in step.
     */
    public final  int kind;

    public EntityDeleteOrUpdateAdapter( int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final String ۦۖۛ() {
        // Any value outside 0 to 4, negative ones included, falls through to the
        // ExtensionConfigEntity update.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `AppConfig` WHERE `id` = ?";
            case 1:
                // UPDATE OR ABORT makes SQLite abort this statement when it hits a constraint
                // conflict, such as a duplicate id.
                return "UPDATE OR ABORT `AppConfig` SET `packageName` = ?,`appName` = ?,`versionName` = ?,`description` = ?,`config` = ?,`enable` = ?,`id` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `CollectionEntity` WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `CollectionEntity` SET `name` = ?,`config` = ?,`type` = ?,`id` = ? WHERE `id` = ?";
            case 4:
                return "DELETE FROM `ExtensionConfigEntity` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `ExtensionConfigEntity` SET `id` = ?,`appName` = ?,`packageName` = ?,`config` = ?,`enable` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void ۦۖۧ( ClosableResource statement,  Object entity) {
        // Indexes here are 1-based and follow the order of each ? in the matching SQL, so adding
        // or reordering a column means changing both methods together.
        switch (this.kind) {
            case 0: {
                AppConfigEntity configEntity = (AppConfigEntity) entity;
                statement.bindLong(1, configEntity.getId());
                return;
            }
            case 1: {
               AppConfigEntity configEntity =  (AppConfigEntity) entity;
                statement.bindString(1, configEntity.getPackageName());
                statement.bindString(2, configEntity.getAppName());
                statement.bindString(3, configEntity.getVersionName());
                statement.bindString(4, configEntity.getDescription());
                statement.bindString(5, configEntity.getConfig());
                // The boolean is stored as 1 or 0, since SQLite has no separate boolean type.
                statement.bindLong(6, configEntity.isEnable() ? 1L : 0L);
                // Index 7 sets id and index 8 is the WHERE match, and both take the same id, so
                // the row keeps its key; for id 12 the statement ends `id` = 12 WHERE `id` = 12.
                statement.bindLong(7, configEntity.getId());
                statement.bindLong(8, configEntity.getId());
                return;
            }
            case 2: {
                CollectionEntity collectionEntity =  (CollectionEntity) entity;
                statement.bindLong(1, collectionEntity.getId());
                return;
            }
            case 3: {
                CollectionEntity collectionEntity =  (CollectionEntity) entity;
                statement.bindString(1, collectionEntity.getName());
                statement.bindString(2, collectionEntity.getConfig());
                statement.bindString(3, collectionEntity.getType());
                statement.bindLong(4, collectionEntity.getId());
                statement.bindLong(5, collectionEntity.getId());
                return;
            }
            case 4: {
               ExtensionConfig extensionConfig =  (ExtensionConfig) entity;
                statement.bindLong(1, extensionConfig.getId());
                return;
            }
            default: {
                ExtensionConfig extensionConfig =  (ExtensionConfig) entity;
                // Here id comes first, matching the column order of the default SQL; index 6 is
                // the WHERE id.
                statement.bindLong(1, extensionConfig.getId());
                statement.bindString(2, extensionConfig.getAppName());
                statement.bindString(3, extensionConfig.getPackageName());
                statement.bindString(4, extensionConfig.getConfig());
                statement.bindLong(5, extensionConfig.isEnable() ? 1L : 0L);
                statement.bindLong(6, extensionConfig.getId());
            }
        }
    }
}
