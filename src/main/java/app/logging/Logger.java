package app.logging;

import android.util.Log;

/**
 * Writes what went wrong to the log and lets the caller go on; also reports branches the release
 * helpers do not handle.
 */
public final class Logger {
    private Logger() {
    }

    public static void logUnsupported() {
        Log.w("Logger", "unsupported type");
    }

    public static void warn(String message) {
        Log.w("Logger", message);
    }

    public static void error(String message) {
        Log.e("Logger", message);
    }
}
