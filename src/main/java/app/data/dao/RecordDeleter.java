/*
 * Deletes the RecordEntity rows that match a flag column and a string column, with kind picking
 * the pair. Kind 0 uses isRead and type, 1 uses isMark and packageName, 2 uses isRead and
 * packageName, and any other value uses isMark and type. Each call compiles one DELETE, binds the
 * flag as 1 or 0 and then the string, runs it and closes it, and finally returns Unit.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import sqlite.ClosableResource;
import sqlite.SqlDatabase;

public final class RecordDeleter implements Function1 {
    public final   int kind;

    /**
     * Bound as 1 when true and 0 when false, which is how isRead and isMark are compared in every
     * branch.
     */
    public final  boolean flag;

    /**
     * Holds either a type or a package name, depending on which column the kind matches against.
     */
    public final   String value;

    public RecordDeleter( int kind,
                         String value,
                          boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object invoke( Object db) {
        try {
            SqlDatabase database = (SqlDatabase) db;
            // Each branch breaks from inside its try, so the finally block closes that statement
            // before control leaves the switch.
            switch (this.kind) {
                case 0: {
                    int deleteFlag = this.flag ? 1 : 0;
                    String targetType = this.value;
                    ClosableResource statement = database.compileStatement(
                            "DELETE FROM RecordEntity WHERE isRead = ? and type = ?");
                    try {
                        // With kind 0, flag true and value "news", the bindings are 1 and "news",
                        // deleting every row where isRead = 1 and type = 'news'.
                        statement.bindLong(1, (long) deleteFlag);
                        statement.bindString(2, targetType);
                        statement.execute();
                        break;
                    } finally {
                        statement.close();
                    }
                }
                case 1: {
                    int deleteFlag = this.flag ? 1 : 0;
                    String targetPackage = this.value;
                    ClosableResource statement = database.compileStatement(
                            "DELETE FROM RecordEntity WHERE isMark = ? and packageName = ?");
                    try {
                        // With kind 1, flag false and package value "p", every unmarked row of
                        // package "p" is deleted, since isMark = 0 is matched.
                        statement.bindLong(1, (long) deleteFlag);
                        statement.bindString(2, targetPackage);
                        statement.execute();
                        break;
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    int deleteFlag = this.flag ? 1 : 0;
                    String targetPackage = this.value;
                    ClosableResource statement =
                            database.compileStatement(
                                    "DELETE FROM RecordEntity WHERE isRead = ? and packageName = ?");
                    try {
                        statement.bindLong(1, (long) deleteFlag);
                        statement.bindString(2, targetPackage);
                        statement.execute();
                        break;
                    } finally {
                        statement.close();
                    }
                }
                // Kind 3, and any other value outside 0 to 2, negative ones included, lands in
                // this branch.
                default: {
                    int deleteFlag = this.flag ? 1 : 0;
                    String targetType = this.value;
                    ClosableResource statement = database.compileStatement(
                            "DELETE FROM RecordEntity WHERE isMark = ? and type = ?");
                    try {
                        statement.bindLong(1, (long) deleteFlag);
                        statement.bindString(2, targetType);
                        statement.execute();
                        break;
                    } finally {
                        statement.close();
                    }
                }
            }
            // Reached after whichever branch ran; no count of deleted rows is passed back to the
            // caller.
            Unit INSTANCE = Unit.INSTANCE;
            return INSTANCE;
        } catch (Throwable thrown) {
            // A failure from compiling, binding or executing the statement reaches the caller as
            // the same throwable, with no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
