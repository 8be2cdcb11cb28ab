package app.logging;

import android.util.Log;

/**
 * Reports branches the release helpers do not handle.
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
}
