package dao;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.hook.util.AppDatabase2;
import app.hook.util.RoomOpenDelegate;

/**
 * Opens the records database at version 3: one RecordEntity row per hook record of an app, its kind
 * in type, the serialized record in content, and the read and mark flags.
 */
public final class RecordOpenDelegate extends RoomOpenDelegate {
    public static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS `RecordEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `type` TEXT NOT NULL, `content` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `isMark` INTEGER NOT NULL)"
    };

    public RecordOpenDelegate(AppDatabase2 database) {
        super(database, 3, "records-3", "records-3");
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `RecordEntity`");
    }
}
