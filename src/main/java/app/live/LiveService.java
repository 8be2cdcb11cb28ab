package app.live;

import android.os.IInterface;

/**
 * A connection to the Xposed framework's service.
 */
public final class LiveService {
    public final IInterface handle;

    public LiveService(IInterface handle) {
        this.handle = handle;
    }
}
