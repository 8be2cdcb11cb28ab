package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The connection a Room block runs on (SQLiteConnection in Room 2.7), over room-runtime 2.6.1's
 * SupportSQLiteDatabase. prepare is the real name; the tree also calls it compileStatement and
 * query.
 */
public final class SqlDatabase {
    public final SupportSQLiteDatabase db;

    public SqlDatabase(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public ClosableResource prepare(String sql) {
        return new ClosableResource(db, sql);
    }

    public ClosableResource compileStatement(String sql) {
        return prepare(sql);
    }

    public ClosableResource query(String sql) {
        return prepare(sql);
    }
    /** Runs one statement with one string argument. */
    public void execute(String sql, String arg) {
        db.execSQL(sql, new Object[]{arg});
    }
}
