package app.config.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sqlite.ClosableResource;
import sqlite.SqlDatabase;

/**
 * A block run on the records database with a string key: kind 6 deletes the records of package
 * key, kind 7 the records of kind key.
 */
public final class LongLookupTask implements Function1 {
    public final String key;
    public final int kind;

    public LongLookupTask(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        SqlDatabase db = (SqlDatabase) obj;
        ClosableResource statement = db.prepare(kind == 6
                ? "DELETE FROM RecordEntity WHERE packageName = ?"
                : "DELETE FROM RecordEntity WHERE type = ?");
        try {
            statement.bindString(1, key);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
