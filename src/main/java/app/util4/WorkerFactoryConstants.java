package app.util4;

import androidx.work.Logger;

public abstract class WorkerFactoryConstants {
    public static final int DEFAULT_VALUE;

    static {
        // Loading this class makes the "WorkerFactory" log tag once.
        DEFAULT_VALUE = 0;
        Logger.tagWithPrefix("WorkerFactory");
    }
}
