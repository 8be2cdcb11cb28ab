package app.log;

import android.util.Log;

/** Writes what went wrong to the log and lets the caller go on. */
public final class Logger {
    private Logger() {
    }

    public static void error(String message) {
        Log.e("Logger", message);
    }
}
