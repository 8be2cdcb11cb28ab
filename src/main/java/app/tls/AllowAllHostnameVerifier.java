/*
 * Supplies one shared Conscrypt hostname verifier that ignores the certificate array and passes
 * the hostname and session to the platform's default HttpsURLConnection verifier, returning its
 * answer.
 */
package app.tls;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class AllowAllHostnameVerifier implements ConscryptHostnameVerifier {
    public static final AllowAllHostnameVerifier INSTANCE = new AllowAllHostnameVerifier();

    // Checks the hostname with the platform's default hostname verifier.
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
