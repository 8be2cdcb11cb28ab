/*
 * Builds and tears down the app database's schema: createAllTables runs each statement of TABLES
 * in order, and dropAllTables drops the same three tables.
 */
package dao;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.hook.util.AppDatabase2;
import app.hook.util.RoomOpenDelegate;

/**
 * Opens the app database at version 7: the hook configs (AppConfig), the saved snippets
 * (CollectionEntity) and the extension configs (ExtensionConfigEntity).
 */
public final class AppOpenDelegate extends RoomOpenDelegate {
    /**
     * IF NOT EXISTS makes a statement do nothing when its table already exists, so createAllTables
     * can run again without failing; AUTOINCREMENT keeps SQLite from reusing the ids of deleted
     * rows.
     */
    public static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS `AppConfig` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `versionName` TEXT NOT NULL, `description` TEXT NOT NULL, `config` TEXT NOT NULL, `enable` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `CollectionEntity` (`name` TEXT NOT NULL, `config` TEXT NOT NULL, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `ExtensionConfigEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `config` TEXT, `enable` INTEGER NOT NULL)"
    };

    public AppOpenDelegate(AppDatabase2 database) {
        super(database, 7, "app-7", "app-7");
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : TABLES) {
            db.execSQL(sql);
        }
    }

    /**
     * IF EXISTS lets this run even when a table is missing; a table added to TABLES needs a
     * matching drop here.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `AppConfig`");
        db.execSQL("DROP TABLE IF EXISTS `CollectionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ExtensionConfigEntity`");
    }
}
