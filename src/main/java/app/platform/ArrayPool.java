package app.platform;

import okhttp3.internal.platform.Platform;

/** okhttp's Platform.isAndroid: true on the Android runtime. */
public final class ArrayPool {
    private ArrayPool() {
    }

    public static boolean isSupported() {
        return Platform.Companion.isAndroid();
    }
}
