package app.tls.socket;

import okhttp3.internal.platform.android.DeferredSocketAdapter;

/** okhttp's DeferredSocketAdapter: builds the real adapter from the first socket the factory matches. */
public final class ProviderWrapper extends SocketProvider {
    public ProviderWrapper(DeferredSocketAdapter.Factory factory) {
        super(new DeferredSocketAdapter(factory));
    }
}
