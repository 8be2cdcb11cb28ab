package app.tls.socket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;

/** okhttp's factory for sockets of the Play Services Conscrypt provider. */
public final class DefaultSocketProvider {
    public static final DeferredSocketAdapter.Factory INSTANCE = AndroidSocketAdapter.Companion.getPlayProviderFactory();

    private DefaultSocketProvider() {
    }
}
