package app.tls.socket;

import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;

/** okhttp's factory for sockets of a bundled Conscrypt. */
public final class PlatformSocketProvider {
    public static final DeferredSocketAdapter.Factory INSTANCE = ConscryptSocketAdapter.Companion.getFactory();

    private PlatformSocketProvider() {
    }
}
