package app.tls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tls.socket.TrustManagerExtensionsAdapter;

@RunWith(RobolectricTestRunner.class)
public class TlsTest {
    /** A trust manager with the host-aware check X509TrustManagerExtensions looks for. */
    public static class HostAwareTrustManager implements X509TrustManager {
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        public java.util.List<X509Certificate> checkServerTrusted(X509Certificate[] chain, String authType, String host) {
            return java.util.Arrays.asList(chain);
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    @Test
    public void hostnameVerifierAsksThePlatformVerifier() throws Exception {
        // The session of an engine that never shook hands holds no peer: the platform refuses it.
        assertFalse(AllowAllHostnameVerifier.INSTANCE.verify(new X509Certificate[0], "example.org",
                SSLContext.getDefault().createSSLEngine().getSession()));
    }

    @Test
    public void trustDelegateChoosesTheChainCleanerAndAdapter() throws Exception {
        PlatformTrustDelegate platform = new PlatformTrustDelegate();
        assertTrue(platform.isCleartextTrafficPermitted("example.org"));
        assertTrue(platform.buildCertificateChainCleaner(new HostAwareTrustManager()) instanceof TrustManagerExtensionsAdapter);

        // Without the host-aware check the platform extensions refuse it, and okhttp's own cleaner is used.
        X509TrustManager plain = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        assertFalse(platform.buildCertificateChainCleaner(plain) instanceof TrustManagerExtensionsAdapter);

        // No provider matches a plain JDK socket, so none picks a protocol.
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        assertNull(platform.getSelectedProtocol(socket));
    }
}
