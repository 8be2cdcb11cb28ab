package sqlite;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * A prepared statement (SQLiteStatement in Room 2.7): bind values, then step. A statement that
 * returns rows (SELECT, PRAGMA, WITH) runs as a query on its first step and each step moves to the
 * next row; any other statement runs once per step and gives false. The tree's other names for a
 * member (execute, moveToNext, getString, bindString) hand on to it.
 */
public final class ClosableResource implements AutoCloseable {
    private final SupportSQLiteDatabase db;
    private final String sql;
    private final boolean rows;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;

    ClosableResource(SupportSQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
        String head = sql.trim().toUpperCase(Locale.ROOT);
        this.rows = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
    }

    private void bind(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public void bindLong(int index, long value) {
        bind(index, value);
    }

    public void bindString(int index, String value) {
        bind(index, value);
    }

    public void bindNull(int index) {
        bind(index, null);
    }

    private Cursor rows() {
        if (cursor == null) {
            cursor = db.query(new SimpleSQLiteQuery(sql, args.toArray()));
        }
        return cursor;
    }

    public boolean step() {
        if (rows) {
            return rows().moveToNext();
        }
        try (SupportSQLiteStatement statement = db.compileStatement(sql)) {
            SimpleSQLiteQuery.bind(statement, args.toArray());
            statement.execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return false;
    }

    public boolean moveToNext() {
        return step();
    }

    public void execute() {
        step();
    }

    /** Makes the statement ready to step again with its bound values. */
    public void reset() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

    public String[] getColumnNames() {
        return rows().getColumnNames();
    }

    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public String getString(int column) {
        return cursor.getString(column);
    }

    /** Room 2.7's name of getString. */
    public String getText(int column) {
        return getString(column);
    }

    public byte[] getBlob(int column) {
        return cursor.getBlob(column);
    }

    @Override
    public void close() {
        reset();
    }
}
