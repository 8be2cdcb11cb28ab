package app.hook.util;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room 2.7's open delegate (schema version, identity hashes and the create/open steps) on
 * room-runtime 2.6.1's RoomOpenHelper.Delegate. Subclasses give the table SQL.
 */
public abstract class RoomOpenDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase2 database;
    public final String identityHash;
    public final String legacyIdentityHash;

    public RoomOpenDelegate(AppDatabase2 database, int version, String identityHash, String legacyIdentityHash) {
        super(version);
        this.database = database;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        for (RoomDatabase.Callback callback : database.callbacks()) {
            callback.onCreate(db);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.opened(db);
        for (RoomDatabase.Callback callback : database.callbacks()) {
            callback.onOpen(db);
        }
    }

    /** The tables are not compared with the expected columns. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
