/*
 * Adapts OkHttp's TLS handling to the Android platform. The constructor keeps only the socket
 * providers that report support, in a fixed priority order, and each TLS call goes to the first
 * kept provider that matches the given socket. Cleartext decisions go to NetworkSecurityPolicy,
 * and chain cleaning uses X509TrustManagerExtensions when it accepts the trust manager, otherwise
 * the parent's cleaner.
 */
package app.tls;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import app.util2.CommonUtilsKt;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.CertificateChainCleaner;

import app.collections.ArrayUtils;
import app.tls.socket.ProviderWrapper;
import app.tls.socket.SocketProvider;
import app.tls.socket.DefaultSocketProvider;
import app.tls.socket.PlatformSocketProvider;
import app.tls.socket.FallbackSocketProvider;
import app.tls.socket.TrustManagerExtensionsAdapter;
import app.tls.socket.ModernSocketProvider;

public final class PlatformTrustDelegate extends DefaultTrustDelegate {
    public static final boolean IS_SUPPORTED;
    /**
     * Supported providers in priority order, filled once in the constructor and only read
     * afterwards.
     */
    public final ArrayList providers;

    static {
        boolean supported = true;
        // Supported only on the Android runtime when the device runs API 29 or later.
        if (!Platform.Companion.isAndroid() || Build.VERSION.SDK_INT < 29) {
            supported = false;
        }
        IS_SUPPORTED = supported;
    }

    public PlatformTrustDelegate() {
        SocketProvider[] socketProviderArr = new SocketProvider[4];
        // The modern provider is created only under the same Android and API 29 conditions that
        // set IS_SUPPORTED.
        socketProviderArr[0] = (!Platform.Companion.isAndroid() || Build.VERSION.SDK_INT < 29) ? null : new ModernSocketProvider();
        socketProviderArr[1] = new ProviderWrapper(DefaultSocketProvider.INSTANCE);
        socketProviderArr[2] = new ProviderWrapper(PlatformSocketProvider.INSTANCE);
        socketProviderArr[3] = new ProviderWrapper(FallbackSocketProvider.INSTANCE);
        List<SocketProvider> asList = ArrayUtils.asList(socketProviderArr);
        ArrayList arrayList = new ArrayList();
        // Filtering keeps array order, so a kept modern provider is tried before the wrapped
        // default, platform and fallback providers.
        for (SocketProvider socketProvider : asList) {
            if (socketProvider.isSupported()) {
                arrayList.add(socketProvider);
            }
        }
        this.providers = arrayList;
    }

    /**
     * A linear search picks the first provider whose matchesSocket accepts the socket. When none
     * match, the call does nothing and the socket gets no extensions from here.
     */
    @Override // app.tls.DefaultTrustDelegate
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        Object match;
        Iterator it = this.providers.iterator();
        while (true) {
            if (it.hasNext()) {
                match = it.next();
                if (((SocketProvider) match).matchesSocket(sslSocket)) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        SocketProvider socketProvider = (SocketProvider) match;
        if (socketProvider != null) {
            socketProvider.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    /**
     * Uses the same first-match search as configureTlsExtensions. Returns null when no provider
     * matches, otherwise whatever that provider reports.
     */
    @Override // app.tls.DefaultTrustDelegate
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Object match;
        Iterator it = this.providers.iterator();
        while (true) {
            if (it.hasNext()) {
                match = it.next();
                if (((SocketProvider) match).matchesSocket(sslSocket)) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        SocketProvider socketProvider = (SocketProvider) match;
        if (socketProvider != null) {
            return socketProvider.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    /**
     * The answer depends on the host and comes from the app's platform network security policy.
     */
    @Override // app.tls.DefaultTrustDelegate
    public final boolean isCleartextTrafficPermitted(String host) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(host);
    }

    @Override // app.tls.DefaultTrustDelegate
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions extensions;
        // The X509TrustManagerExtensions constructor throws IllegalArgumentException for trust
        // managers it cannot wrap. That case falls through to the parent's cleaner below.
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignored) {
            extensions = null;
        }
        if (extensions != null) {
            return new TrustManagerExtensionsAdapter(trustManager, extensions);
        }
        return super.buildCertificateChainCleaner(trustManager);
    }
}
