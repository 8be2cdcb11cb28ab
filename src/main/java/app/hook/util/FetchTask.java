package app.hook.util;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Binds into a pooled record; kind is kept as given.
 */
public final class FetchTask implements SupportSQLiteProgram {
    public final PooledRecord record;
    public final int kind;

    public FetchTask(PooledRecord record, int kind) {
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void bindNull(int index) {
        record.bind(index, null);
    }

    @Override
    public void bindLong(int index, long value) {
        record.bind(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        record.bind(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        record.bind(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        record.bind(index, value);
    }

    @Override
    public void clearBindings() {
        record.clearBindings();
    }

    @Override
    public void close() {
    }
}
