package oc;

import android.util.Log;

/**
 * Failure and report helpers: the fail methods throw, the report methods only log.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void reportUnexpected() {
        Log.w(TAG, "unexpected type");
    }

    public static void report() {
        Log.w(TAG, "skipped");
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void reportUnreachable() {
        Log.w(TAG, "unreachable branch");
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws an IllegalArgumentException, as a failed argument check does. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws an IllegalArgumentException with the formatted message. */
    public static void logError(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static void failNull(String message) {
        throw new IllegalStateException(message);
    }

    public static void failNaN(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws an IOException, which callers do not declare. */
    public static void failIllegal(String message) {
        Logger.<RuntimeException>sneaky(new java.io.IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
