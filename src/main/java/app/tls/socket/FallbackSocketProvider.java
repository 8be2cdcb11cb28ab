package app.tls.socket;

import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;

/** okhttp's factory for sockets of a bundled BouncyCastle JSSE. */
public final class FallbackSocketProvider {
    public static final DeferredSocketAdapter.Factory INSTANCE = BouncyCastleSocketAdapter.Companion.getFactory();

    private FallbackSocketProvider() {
    }
}
