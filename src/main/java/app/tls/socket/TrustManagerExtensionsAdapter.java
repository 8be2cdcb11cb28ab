/*
 * Cleans a server's certificate chain by handing it, with the hostname, to okhttp's
 * AndroidCertificateChainCleaner, built once from the trust manager and its platform extensions.
 * equals and hashCode both follow the wrapped cleaner, so the two stay consistent with each other.
 */
package app.tls.socket;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

/** okhttp's AndroidCertificateChainCleaner: the platform builds the trusted chain. */
public final class TrustManagerExtensionsAdapter extends CertificateChainCleaner {
    public final AndroidCertificateChainCleaner cleaner;

    public TrustManagerExtensionsAdapter(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.cleaner = new AndroidCertificateChainCleaner(trustManager, extensions);
    }

    @Override
    public List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        return cleaner.clean(chain, hostname);
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null and for other types, so neither ever equals an adapter.
        return other instanceof TrustManagerExtensionsAdapter && cleaner.equals(((TrustManagerExtensionsAdapter) other).cleaner);
    }

    @Override
    public int hashCode() {
        return cleaner.hashCode();
    }
}
