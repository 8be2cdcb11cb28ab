package rd;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.AppOpenDelegate;
import dao.RecordOpenDelegate;

/**
 * The databases' migration steps under one class: ids 0 to 5 are AppDatabase's, 6 and 7
 * RecordDatabase's. The tree keeps no step's own SQL; each step creates the tables of the current
 * schema that the file lacks and keeps the rows of the tables it has.
 */
public final class VersionMigration extends Migration {
    public final int id;

    public VersionMigration(int startVersion, int endVersion, int id) {
        super(startVersion, endVersion);
        this.id = id;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        for (String sql : id < 6 ? AppOpenDelegate.TABLES : RecordOpenDelegate.TABLES) {
            db.execSQL(sql);
        }
    }
}
