/*
 * Forwards every SocketAdapter call unchanged to delegate, which a subclass constructor picks
 * once: ModernSocketProvider passes an Android10SocketAdapter, and ProviderWrapper passes a
 * DeferredSocketAdapter built from a factory. The wrapper adds no behaviour, so whatever the
 * delegate answers for support, matching, trust manager, TLS extensions or selected protocol is
 * what the caller sees, exceptions included.
 */
package app.tls.socket;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.SocketAdapter;

/** An okhttp SocketAdapter handing every call on to the adapter it wraps. */
public abstract class SocketProvider implements SocketAdapter {
    /**
     * Public and final: readable from outside, never replaced after construction.
     */
    public final SocketAdapter delegate;

    protected SocketProvider(SocketAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isSupported() {
        return delegate.isSupported();
    }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        return delegate.trustManager(sslSocketFactory);
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return delegate.matchesSocket(sslSocket);
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return delegate.matchesSocketFactory(sslSocketFactory);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        delegate.configureTlsExtensions(sslSocket, hostname, protocols);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        return delegate.getSelectedProtocol(sslSocket);
    }
}
