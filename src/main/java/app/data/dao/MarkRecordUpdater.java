/*
 * Sets the isMark flag of one RecordEntity row inside a Kotlin callback. Each call compiles,
 * binds, runs and closes a single UPDATE statement.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import sqlite.ClosableResource;
import sqlite.SqlDatabase;

public final class MarkRecordUpdater implements Function1 {
    public final boolean isMark;

    public final int id;

    public MarkRecordUpdater( int id, boolean isMark) {
        this.isMark = isMark;
        this.id = id;
    }

    @Override
    public final Object invoke( Object db) {
        try {
            SqlDatabase database = (SqlDatabase) db;
            int newMarkState = isMark ? 1 : 0;
            int targetRecordId = id;
            ClosableResource statement = database.compileStatement(
                    "UPDATE RecordEntity SET isMark = ? WHERE id = ? AND isMark != ?");
            try {
                // For id 7 and isMark true the bindings are 1, 7, 1, so row 7 is updated only if
                // its isMark is not already 1.
                statement.bindLong(1, newMarkState);
                statement.bindLong(2, targetRecordId);
                statement.bindLong(3, (long) newMarkState);
                statement.execute();
                Unit result = Unit.INSTANCE;
                return result;
            } finally {
                // Closing in finally frees the statement even when binding or execute throws.
                statement.close();
            }
        } catch (Throwable thrown) {
            // A failure from compiling or running the statement reaches the caller as the same
            // object, not wrapped in another exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
